package app.login

import com.torratro.player.ui.login.LoginViewModel

/**
 * Bound function references: branches 0 and 3 forward to updateUsername, 2 passes a
 * Throwable to its receiver, the rest forward to updatePassword.
 */
class ViewModelFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val branch: Int
) : kotlin.jvm.internal.l(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Branches 0 and 3 behave the same, as do branch 1 and the default. Branch 2 needs a
        // Throwable, the others a String.
        when (branch) {
            0 -> (receiver as LoginViewModel).updateUsername(p1 as String)
            1 -> (receiver as LoginViewModel).updatePassword(p1 as String)
            2 -> (receiver as r2.e0_2).a(p1 as Throwable)
            3 -> (receiver as LoginViewModel).updateUsername(p1 as String)
            else -> (receiver as LoginViewModel).updatePassword(p1 as String)
        }
        // Always returns Unit, whatever the target method returns.
        return Unit
    }
}
