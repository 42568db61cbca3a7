package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * Utility class for API level and Android version codename info
 */
object BuildVersion {
    /**
     * Checks if the device is running on Android 13 (Tiramisu) or newer
     */
    fun isTiramisuOrNewer(): Boolean {
        // Preview builds of the next release report an SDK_INT one below the final code and a
        // non-"REL" codename, so those also count as newer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || 
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU - 1 && 
             isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME))
    }
    
    /**
     * Checks if the device is running on Android 15 (VanillaIceCream) or newer
     */
    fun isVanillaIceCreamOrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM || 
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM - 1 && 
             isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME))
    }
    
    /**
     * Compare Android version codename
     */
    fun isCodenameAtLeast(targetCodename: String, deviceCodename: String): Boolean {
        // Released builds report "REL" and must match by SDK_INT alone.
        if ("REL" == deviceCodename) return false // Released version
        
        // Compares codenames alphabetically, e.g. "VANILLAICECREAM" >= "TIRAMISU" because V sorts
        // after T. ROOT locale keeps the case mapping independent of the device language.
        return deviceCodename.uppercase(Locale.ROOT) >= targetCodename.uppercase(Locale.ROOT)
    }
    
    // Looks up the extension versions once, on API 30 and newer
    init {
        // Runs once, when the object is first accessed. Every lookup needs API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }
}
