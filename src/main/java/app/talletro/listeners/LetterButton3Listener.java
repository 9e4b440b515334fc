/*
 * Sends a click to GameActivity.appendLetter with the activity's letterButton3 field, read at
 * click time rather than at construction; the view passed to onClick is ignored.
 */
package app.talletro.listeners;

import android.view.View;

import com.ralladex.talletro.activities.GameActivity;

public final class LetterButton3Listener implements View.OnClickListener {
    public final GameActivity activity;
    public LetterButton3Listener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicking appends the letter from letterButton3 through the activity's appendLetter.
        this.activity.appendLetter(this.activity.letterButton3);
    }
}
