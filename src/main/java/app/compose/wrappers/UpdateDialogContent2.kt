/*
 * Draws the header of the update dialog as a top-aligned column: a bold title, a 4 dp gap, then a
 * smaller line built from version and sizeMb.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torratro.player.ui.theme.textSecondary as DetailTextColor
import com.torratro.player.ui.theme.textPrimary as TitleTextColor

// Body of UpdateDialog: title, then version and download size
internal class UpdateDialogContent2(
    val version:String,
    val sizeMb:Int
){
                /**
                 * invoke has no operator modifier, so callers must call content.invoke() by name;
                 * the instance cannot be called like a function.
                 */
                @Composable
                fun invoke(){
                    Column(verticalArrangement=Arrangement.Top,horizontalAlignment=Alignment.Start){
                        Text("Update disponibil  \uD83D\uDE80",color=TitleTextColor,fontSize=18.sp,fontWeight=FontWeight.ExtraBold)
                        Spacer(Modifier.height(4.dp))
                        // sizeMb is printed as given, with no rounding or unit conversion, e.g.
                        // version "2.1" and sizeMb 48 give "PORTAL.EXAMPLE v2.1  ·  48MB".
                        Text("PORTAL.EXAMPLE v$version  ·  ${sizeMb}MB",color=DetailTextColor,fontSize=13.sp,fontWeight=FontWeight.SemiBold)
                    }
                }
            }
