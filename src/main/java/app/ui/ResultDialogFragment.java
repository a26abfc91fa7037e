/*
 * Shows the end-of-quiz score in a dialog that only its two buttons can close. newInstance packs
 * the guess count and the right-answer count into the fragment arguments. onCreateDialog reads
 * them back and picks the message format from the shared static SoundPlayer.gameMode. "Play again"
 * calls startQuiz on the parent QuizFragment, and "Back to menu" finishes the host activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import net.prirenia.pddroadsignquizbrazil.QuizFragment;
import net.prirenia.pddroadsignquizbrazil.R;

public class ResultDialogFragment extends DialogFragment {

    /**
     * The counts go in the arguments Bundle rather than fields, so they are still there when the
     * system recreates the fragment.
     */
    public static ResultDialogFragment newInstance(int totalNumberOfGuesses, int numberOfRightAnswers) {
        ResultDialogFragment resultDialogInstance = new ResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt("TOTAL_NUMBER_OF_GUESSES", totalNumberOfGuesses);
        args.putInt("NUMBER_OF_RIGHT_ANSWERS", numberOfRightAnswers);
        resultDialogInstance.setArguments(args);
        return resultDialogInstance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Together with setCanceledOnTouchOutside(false), only the two buttons can close the
        // dialog. The fragment's own flag is the one applied when it shows the dialog.
        builder.setCancelable(false);
        setCancelable(false);
        // Вывод результатов в диалоговое окно для режима нескольких вариантов ответа
        if (SoundPlayer.gameMode == QuizFragment.GAME_MODE_CLASSIC) {
            String results = getResources().getString(R.string.results,
                    getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"),
                    ((double) (getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS") * 100)  / (double) getArguments().getInt("TOTAL_NUMBER_OF_GUESSES")));
            builder.setMessage(results);
        }
        // Вывод результатов в диалоговое окно для режима двух вариантов ответа
        else if (SoundPlayer.gameMode == QuizFragment.GAME_MODE_YES_NO) {
            // Yes/no mode passes the raw counts, right answers first, then the total.
            String results = getResources().getString(R.string.results_yes_no, getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS"), getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"));
            builder.setMessage(results);
        }
         // Кнопка "Играть ещё раз"
        builder.setPositiveButton(R.string.play_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                // The dialog must be shown from a QuizFragment's child fragment manager, because
                // the parent fragment is cast to QuizFragment here.
                SoundPlayer.playSound(1, getActivity());
                ((QuizFragment) getParentFragment()).startQuiz();
            }
        });
        // Кнопка "Вернуться в меню"
        builder.setNeutralButton(R.string.go_back_to_menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog ,int button) {
                SoundPlayer.playSound(1, getActivity());
                getActivity().finish();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Параметры кнопок
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positiveButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                Button neutralButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEUTRAL);
                positiveButton.setSoundEffectsEnabled(false);
                neutralButton.setSoundEffectsEnabled(false);
                positiveButton.setTextColor(getResources().getColor(R.color.correct_answer));
                neutralButton.setTextColor(getResources().getColor(R.color.black));
            }
        });
        return  alertDialog;
    }
}
