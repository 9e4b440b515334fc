/*
 * Scores one guess on the game screen. The lowercased word from the word button is rejected when
 * empty or already in answer; otherwise it is looked up in the current pack's bank entry, and a
 * hit extends answer and raises points and count. The button is then hidden and cleared, and once
 * count reaches the pack's target, wordIndex advances and a stage-complete or next-level dialog
 * takes over. All state is the activity's public fields, changed in place.
 */
package app.talletro.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.GameActivity;

public final class SubmitGuessListener implements View.OnClickListener {
    public final GameActivity activity;

    public SubmitGuessListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String word = activity.wordButton.getText().toString().toLowerCase();
        // answer lists found words separated by commas; on an empty answer the split yields one
        // empty string, which only an empty guess could match, and that case is taken first.
        String[] answerArray = activity.answer.split(",");
        boolean duplicate = false;
        // Count before scoring; if activity.count still equals it afterwards, no bank term
        // matched.
        int count = activity.count;
        for (String s : answerArray) {
            if (s.equals(word)) {
                duplicate = true;
                break;
            }
        }

        // Empty submission: sound 4 plays, and the interstitial ad is shown only when one is set.
        if (word.equals("")) {
            activity.playSound(4);
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
        } else {
            if (duplicate && !word.equals("")) {
                activity.playSound(4);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.drawable.img_used);
                builder.setTitle(activity.getString(R.string.dialog_duplicate_title, word.toUpperCase()));
                // Lists the found words upper-cased with a space after each comma, so cat,dog
                // shows as CAT, DOG.
                builder.setMessage(activity.getString(R.string.dialog_duplicate_message, activity.answer.toUpperCase()).replace(",", ", "));
                builder.setCancelable(true);
                builder.setPositiveButton(android.R.string.ok, new CancelDialogListener());
                builder.create().show();
            } else {
                // The pack's bank entry holds the words that score. Only the first matching term counts,
                // so one submission scores at most one point.
                for (String s : activity.bankList.get(activity.wordIndex).split(",")) {
                    if (s.equals(word)) {
                        if (activity.answer.equals("")) {
                            activity.answer = word;
                        } else {
                            activity.answer += "," + word;
                        }

                        ++activity.points;
                        activity.pointsText.setText(String.valueOf(activity.points));
                        activity.countText.setText(
                                activity.getString(
                                        R.string.text_game_count,
                                        String.valueOf(++activity.count),
                                        String.valueOf(activity.countList.get(activity.wordIndex)))
                        );
                        activity.playSound(3);
                        break;
                    }
                }

                // An unchanged count marks a miss, which plays sound 4.
                if (count == activity.count) {
                    activity.playSound(4);
                }
            }
        }

        activity.wordButton.setVisibility(View.INVISIBLE);
        activity.wordButton.setText("");
        // countList holds each pack's target as text. Example: with 3 packs and wordIndex 2, the
        // hit that brings count to the target moves wordIndex to 3, equal to the size, so the
        // stage dialog shows; from wordIndex 1 it moves to 2 and the next-level dialog shows.
        if (activity.count == Integer.parseInt(activity.countList.get(activity.wordIndex))) {
            if (++activity.wordIndex == activity.packList.size()) {
                activity.playSound(2);
                activity.updateBestScore();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.drawable.img_complete_s);
                builder.setTitle(activity.getString(R.string.dialog_stage_title));
                builder.setMessage(activity.getString(R.string.dialog_stage_message, activity.stage));
                // Neither completion dialog can be cancelled, so play continues only through its
                // button listener.
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.ok, new StageCompleteDialogListener(activity)
                );
                builder.create().show();
            } else {
                activity.playSound(1);
                activity.updateBestScore();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.drawable.img_complete_l);
                builder.setTitle(activity.getString(R.string.dialog_level_title));
                builder.setMessage(activity.getString(R.string.dialog_level_message));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.text_next, new NextLevelDialogListener(activity)
                );
                builder.create().show();
            }
        }
    }
}
