/*
 * Click listener with no visible effect on tap: it only reads MainActivity.pageType and discards
 * the value.
 */
package app.chronos.callbacks;

import android.view.View;

import com.cyrevia.chronos.MainActivity;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        LambdaBlock lambdaBlock = MainActivity.pageType;
    }
}
