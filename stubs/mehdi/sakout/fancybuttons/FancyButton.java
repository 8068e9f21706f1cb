// Stand-in for FancyButtons' FancyButton, which is not served here: a plain Button.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button here; the library's FancyButton is a LinearLayout.
 */
public class FancyButton extends Button {
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
