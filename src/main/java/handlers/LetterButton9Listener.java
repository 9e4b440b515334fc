/*
 * Sends a click to GameActivity.appendLetter with the activity's letterButton9 field, read at
 * click time rather than at construction; the clicked view is ignored.
 */
package handlers;

import android.view.View;

import com.ralladex.talletro.activities.GameActivity;

public final class LetterButton9Listener implements View.OnClickListener {
    public final GameActivity activity;

    public LetterButton9Listener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicking appends the letter from letterButton9 through the activity's appendLetter.
        this.activity.appendLetter(this.activity.letterButton9);
    }
}
