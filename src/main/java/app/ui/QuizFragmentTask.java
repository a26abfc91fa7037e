/*
 * A Runnable that calls loadQuestion on the given quiz fragment when run, dropping any exception
 * so it does not reach the thread that runs the task.
 */
package app.ui;

import net.prirenia.pddroadsignquizbrazil.QuizFragment;

public class QuizFragmentTask implements Runnable {

    public final QuizFragment fragment;

    @Override
    public void run() {
        try {
            fragment.loadQuestion();
        }
        catch (Exception ignored) {

        }
    }

    public QuizFragmentTask(QuizFragment _fragment) {
        fragment = _fragment;
    }
}
