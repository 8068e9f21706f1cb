// Stand-in for Facebook's CallbackManager, which is not used here: the stand-in LoginButton answers at the click, so no activity result is ever pending.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
