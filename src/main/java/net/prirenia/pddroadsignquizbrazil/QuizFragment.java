/*
 * Drives one quiz round: it builds a pool of sign ids from the selected groups in the Sign table,
 * fills a queue of distinct random questions, and shows each sign's covered image where one exists
 * until the question is decided. The shared click listener updates correctCount and answeredCount
 * on each press, then either shows the result dialog or posts a delayed QuizFragmentTask on
 * handler. The host must call onCreateView first, then loadGroupSelection to set prefs and the
 * groups, then applyChoiceLayout to set visibleRows and the buttons, and only then startQuiz. The
 * static helpers take the fragment as an argument and work on its public fields.
 */
package net.prirenia.pddroadsignquizbrazil;

import static app.ui.SoundPlayer.playSound;
import static app.ui.SoundPlayer.gameMode;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.AdVariantHelper;

import app.ui.AdsPurchaseManager;
import app.ui.DatabaseHelper;
import app.ui.InterstitialAdLoader;
import app.ui.QuizFragmentTask;
import app.ui.ResultDialogFragment;

/**
 * Runs one quiz round in either the classic or the yes/no mode, chosen by
 * SoundPlayer.gameMode. Questions are drawn only from the sign groups the user selected. A
 * button's hint holds the sign id it stands for, and that hint is compared with currentSignId to
 * judge an answer.
 */
public class QuizFragment extends Fragment {
    // Game modes held in SoundPlayer.gameMode
    public static final int GAME_MODE_CLASSIC = 1;
    public static final int GAME_MODE_YES_NO = 2;
    // Sounds passed to playSound
    private static final int playRight = 2;
    private static final int playWrong = 3;

    /**
     * defaultQuestionCount is the wanted round length; startQuiz copies it into questionCount,
     * lowered to the pool size when fewer signs are available.
     */
    public int defaultQuestionCount;
    public int questionCount;
    public static final int UNSET=0;

    public List<String> allSignIds;
    public Set<String> selectedGroupIds;

    /**
     * correctCount counts right answers and answeredCount every press, wrong ones included;
     * startQuiz resets both to zero.
     */
    public int correctCount;
    public int answeredCount;
    /**
     * questionQueue holds the distinct sign ids still to be asked; loadQuestion takes its head
     * into currentSignId.
     */
    public List<String> questionQueue;
    public String currentSignId;

    public SecureRandom random;
    public Handler handler;
    public Animation shakeAnimation;
    public TextView questionNumberView;
    public ImageView signImage;
    public TextView guessSignText;
    public TextView answerText;
    /**
     * Three rows of answer buttons; loadQuestion numbers the buttons row*3+col, so each row is
     * expected to hold three.
     */
    public LinearLayout answerRows[];
    /**
     * Number of rows in use in classic mode, set by applyChoiceLayout and read when filling,
     * locking and naming buttons.
     */
    public int visibleRows;

    /**
     * Opened in onCreateView and closed through dbHelper in onDestroy; every query in this class
     * runs on database.
     */
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;

    public SharedPreferences prefs;

    /**
     * adManager is built in onCreateView; purchaseManager is read only by showAdIfAllowed.
     */
    public InterstitialAdLoader adManager;
    public AdsPurchaseManager purchaseManager;

    public QuizFragment() {
        defaultQuestionCount=10;
        questionCount=10;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_quiz,container,false);

        allSignIds=new ArrayList<String>();
        questionQueue=new ArrayList<String>();
        random=new SecureRandom();
        handler=new Handler();

        // With a repeat count of 3 the shake plays four times in all on each wrong answer.
        shakeAnimation= AnimationUtils.loadAnimation(getActivity(),R.anim.incorrect_shake);
        shakeAnimation.setRepeatCount(3);

        questionNumberView=view.findViewById(R.id.questionsNumberTextView);
        signImage=view.findViewById(R.id.signImageView);
        guessSignText=view.findViewById(R.id.guessSignTextView);

        answerRows=new LinearLayout[3];
        answerRows[0]=view.findViewById(R.id.row1LinearLayout);
        answerRows[1]=view.findViewById(R.id.row2LinearLayout);
        answerRows[2]=view.findViewById(R.id.row3LinearLayout);

        answerText=view.findViewById(R.id.answerTextView);

        // Every button in all three rows gets the same listener once here; which ones are visible
        // and enabled is decided later by applyChoiceLayout and loadQuestion.
        for (LinearLayout answerRow : answerRows) {
            for (int j = 0; j < answerRow.getChildCount(); j++) {
                answerRow.getChildAt(j).setOnClickListener(answerClickListener);
            }
        }

        questionNumberView.setText(getResources().getString(R.string.first_question));

        dbHelper=new DatabaseHelper(getActivity(),"road_sign_brazil1.db");
        database=dbHelper.prepareDatabase();

        // The interstitial block id depends on the variant chosen for the current game mode:
        // variant 1 selects block 2, while 0 and any other value select block 1.
        int variantBlockAd=AdVariantHelper.selectVariant(gameMode);
        String blockAdId;
        if (variantBlockAd==0){
            blockAdId = getString(R.string.mobile_ads_block1_id);
        }else if (variantBlockAd==1){
            blockAdId = getString(R.string.mobile_ads_block2_id);
        } else {
            blockAdId = getString(R.string.mobile_ads_block1_id);
        }

        adManager = new InterstitialAdLoader(getActivity(), blockAdId);

        return view;
    }

    /**
     * Each press raises answeredCount first, so the end-of-round checks below already count the
     * press being handled.
     */
    public View.OnClickListener answerClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button guessButton=(Button)v;

            answeredCount++;

            DialogFragment quizResults=null;

            // A right answer locks the answer buttons so no further press on this question is
            // counted, reveals the uncovered sign image and colours the pressed button with the
            // correct-answer colour.
            if(guessButton.getHint().toString().equals(currentSignId)) {
                disableAnswerButtons(QuizFragment.this);
                playSound(playRight,getActivity());
                InputStream signStream;
                Drawable sign;
                try {
                    AssetManager assets=getActivity().getAssets();
                    // Same signs/<id>.png asset that loadQuestion falls back on; if it cannot be
                    // opened the covered image stays on screen.
                    signStream=assets.open("signs/" + currentSignId + ".png");
                    sign=Drawable.createFromStream(signStream,currentSignId);
                    signStream.close();
                    signImage.setImageDrawable(sign);
                }catch(IOException e){

                }
                correctCount++;
                answerText.setText(R.string.correct_answer);
                answerText.setTextColor(getResources().getColor(R.color.correct_answer));

                // In yes/no mode the question text is replaced by the right sign's name, at 24 sp
                // in the green_dark colour.
                if(gameMode==GAME_MODE_YES_NO){
                    guessSignText.setTextColor(getResources().getColor(R.color.green_dark));
                    guessSignText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                    guessSignText.setText(Html.fromHtml(getString(R.string.question_text_right_answer,getSignName(currentSignId))));
                }

                guessButton.setBackgroundColor(getResources().getColor(R.color.correct_answer));

                // Classic mode ends on the questionCount-th right answer, since wrong guesses do
                // not advance; yes/no ends after questionCount presses. With questionCount 10, a
                // classic round of 10 right and 4 wrong answers ends with answeredCount 14.
                if (correctCount == questionCount ||
                        (gameMode==GAME_MODE_YES_NO&&answeredCount==questionCount))
                {
                    showAdIfAllowed(QuizFragment.this);
                    // The two modes pass different values: classic gives answeredCount, every
                    // guess included, then questionCount; yes/no gives questionCount then
                    // correctCount.
                    if(gameMode==GAME_MODE_CLASSIC)
                        quizResults = ResultDialogFragment.newInstance(answeredCount,questionCount);
                    else if (gameMode==GAME_MODE_YES_NO)
                        quizResults = ResultDialogFragment.newInstance(questionCount,correctCount);
                }
            }
            else {
                // Only the pressed button is disabled here, so in classic mode the user keeps
                // guessing among the other buttons of the same question.
                guessButton.setEnabled(false);
                playSound(playWrong,getActivity());
                signImage.startAnimation(shakeAnimation);
                answerText.setText(R.string.incorrect_answer);
                answerText.setTextColor(getResources().getColor(R.color.incorrect_answer));

                // Yes/no mode allows a single try per question: both buttons are locked, the sign
                // is uncovered and the right name is shown in red_dark, then the round either ends
                // or moves on.
                if(gameMode==GAME_MODE_YES_NO) {
                    disableAnswerButtons(QuizFragment.this);
                    InputStream signStream;
                    Drawable sign;
                    try {
                        AssetManager assets=getActivity().getAssets();
                        signStream=assets.open("signs/" + currentSignId + ".png");
                        sign=Drawable.createFromStream(signStream,currentSignId);
                        signStream.close();
                        signImage.setImageDrawable(sign);
                    }catch(IOException e){

                    }

                    guessSignText.setTextColor(getResources().getColor(R.color.red_dark));
                    guessSignText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                    guessSignText.setText(Html.fromHtml(getString(R.string.question_text_right_answer,getSignName(currentSignId))));

                    guessButton.setBackgroundColor(getResources().getColor(R.color.incorrect_answer));
                    if(answeredCount == questionCount) {
                        showAdIfAllowed(QuizFragment.this);
                        quizResults = ResultDialogFragment.newInstance(questionCount, correctCount);
                    }
                }
                else{
                    // In classic mode a wrong answer keeps the same question
                    return;
                }
            }

            // A finished round shows the dialog and schedules nothing, so the queue is not read
            // again after its last question.
            if (quizResults != null)
            {
                quizResults.show(getChildFragmentManager(), "quiz results");
            }
            else
            {
                scheduleNextQuestion(QuizFragment.this);
            }
        }
    };

    /**
     * Posts a QuizFragmentTask on the fragment's handler after a pause read from preferences as a
     * string of milliseconds. Classic and yes/no modes each have their own preference key; any
     * other mode value uses the yes/no default without reading preferences. A stored value that is
     * not a number makes Integer.parseInt throw.
     */
    public static void scheduleNextQuestion(QuizFragment fragment) {
        Context context = fragment.getActivity();
        String delay;
        if (gameMode == GAME_MODE_CLASSIC) {
            delay = PreferenceManager.getDefaultSharedPreferences(context).getString(
                    "pref_stopTimeBeforeLoadingNextQuestionClassicGameMode",
                    context.getString(R.string.default_stop_time_before_loading_next_question_classic_game_mode));
        } else if (gameMode != GAME_MODE_YES_NO) {
            delay = context.getString(R.string.default_stop_time_before_loading_next_question_yesno_game_mode);
        } else {
            delay = PreferenceManager.getDefaultSharedPreferences(context).getString(
                    "pref_stopTimeBeforeLoadingNextQuestionYesNoGameMode",
                    context.getString(R.string.default_stop_time_before_loading_next_question_yesno_game_mode));
        }
        fragment.handler.postDelayed(new QuizFragmentTask(fragment), Integer.parseInt(delay));
    }

    /**
     * Shows the loaded interstitial unless the ad removal flag is set; when no ad is loaded yet it
     * requests one instead, so this call shows nothing and a later end of round may. It relies on
     * fragment.purchaseManager having been assigned, which this class does not do.
     */
    public static void showAdIfAllowed(QuizFragment fragment) {
        AdsPurchaseManager purchaseManager = fragment.purchaseManager;
        // The ad removal purchase is stored as a flag under its product id
        String offAdsKey = purchaseManager.activity.getString(R.string.product_id_off_ads);
        boolean isOffAds=purchaseManager.preferences.getBoolean(offAdsKey, false);
        if (!isOffAds) {
            InterstitialAdLoader adManager = fragment.adManager;
            InterstitialAd ad = adManager.interstitialAd;
            if (ad != null) {
                ad.show(adManager.activity);
            } else {
                adManager.loadAd();
            }
        }
    }

    /**
     * Locks the answer buttons once a question is decided: in classic mode every button of the
     * first visibleRows rows, in yes/no mode just the first two buttons of row 0. loadQuestion
     * enables again the ones it uses.
     */
    public static void disableAnswerButtons(QuizFragment fragment) {
        if(gameMode==GAME_MODE_CLASSIC){
            for (int row=0;row<fragment.visibleRows;row++){
                LinearLayout answerRow=fragment.answerRows[row];
                for(int i=0; i<answerRow.getChildCount();i++){
                    View answerButton=answerRow.getChildAt(i);
                    answerButton.setEnabled(false);
                }
            }
        }
        else if(gameMode==GAME_MODE_YES_NO){
            fragment.answerRows[0].getChildAt(0).setEnabled(false);
            fragment.answerRows[0].getChildAt(1).setEnabled(false);
        }
    }

    /**
     * Moves the head of questionQueue into currentSignId and sets up the image, number and answers
     * for it. The queue must not be empty, since remove(0) throws on an empty list.
     */
    public final void loadQuestion() {
        currentSignId=questionQueue.remove(0);

        answerText.setText("");

        // Classic mode numbers questions by right answers because a wrong guess keeps the same
        // question: after 3 right and 2 wrong answers it shows question 4, while yes/no shows
        // question 6.
        int actualAnsweredCount=(gameMode == GAME_MODE_CLASSIC) ? correctCount:answeredCount;
        questionNumberView.setText(getResources().getString(
                R.string.question, (actualAnsweredCount + 1), questionCount));

        AssetManager assets=getActivity().getAssets();
        InputStream coveredSignStream;
        InputStream signStream;
        Drawable coveredSign;
        try {


            // The covered/<id>.png image is shown when it exists; otherwise the plain
            // signs/<id>.png is used, and if that fails too the error is logged and the previous
            // image stays.
            coveredSignStream = assets.open("covered/"+currentSignId+".png");
            coveredSign= Drawable.createFromStream(coveredSignStream, currentSignId);
            coveredSignStream.close();
            signImage.setImageDrawable(coveredSign);
        }catch (IOException e){
            try {
                signStream = assets.open("signs/" + currentSignId + ".png");
                Drawable sign=Drawable.createFromStream(signStream,currentSignId);
                signStream.close();
                signImage.setImageDrawable(sign);
            }catch (IOException en){
                Log.e("PDDRoadSignBrazil", "ОШИБКА ЗАГРУЗКИ c_id = "+currentSignId, en);
            }
        }

        if(gameMode==GAME_MODE_CLASSIC) {

            // Shuffling and then moving the current sign to the end leaves every other sign at
            // indices 0 to size-2, so buttons filled from those indices never show the right
            // answer.
            Collections.shuffle(allSignIds);

            int currentSignIndex=allSignIds.indexOf(currentSignId);
            allSignIds.add(allSignIds.remove(currentSignIndex));

            Button correctAnswerButton=null;

            List<Button> shortRandomBtnList=new ArrayList<Button>();
            for (int row=0;row<visibleRows;row++)
            {
                LinearLayout answerRow=answerRows[row];
                for(int col=0; col<answerRow.getChildCount();col++)
                {
                    Button randomBtn=(Button)answerRow.getChildAt(col);
                    // Button k = row*3+col is used only if index k lies before the current sign at
                    // the end. With 4 signs in the pool and 9 buttons, size-1 is 3, so buttons 0
                    // to 2 get wrong names and buttons 3 to 8 are hidden.
                    if(allSignIds.size()-1>row*3+col)
                    {
                        randomBtn.setEnabled(true);
                        randomBtn.setVisibility(View.VISIBLE);


                        randomBtn.setBackground(getResources().getDrawable(R.drawable.answer_button_shape));
                        String randomSignName=allSignIds.get(row*3+col);
                        randomBtn.setText(getSignName(randomSignName));
                        randomBtn.setHint(allSignIds.get(row*3+col));
                        shortRandomBtnList.add(randomBtn);
                    }
                    else
                    {
                        randomBtn.setEnabled(false);
                        randomBtn.setText("");
                        randomBtn.setVisibility(View.GONE);
                    }


                }
            }

            // One filled button is picked at random and overwritten with the right sign, so with 6
            // filled buttons 5 wrong names remain. At least one button must have been filled, or
            // nextInt(0) throws.
            correctAnswerButton =shortRandomBtnList.get(random.nextInt(shortRandomBtnList.size()));

            correctAnswerButton.setText(getSignName(currentSignId));
            correctAnswerButton.setHint(currentSignId);
        }
        else if (gameMode==GAME_MODE_YES_NO) {

            // Both yes/no buttons are enabled again and given back their normal background, as the
            // previous answer disabled and recoloured them.
            answerRows[0].getChildAt(0).setEnabled(true);
            answerRows[0].getChildAt(0).setBackground(getResources().getDrawable(R.drawable.answer_button_shape));

            answerRows[0].getChildAt(1).setEnabled(true);
            answerRows[0].getChildAt(1).setBackground(getResources().getDrawable(R.drawable.answer_button_shape));

            guessSignText.setTextColor(Color.BLACK);
            guessSignText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

            // Case 0 asks with the true name, so the yes button carries currentSignId; otherwise a
            // wrong name is asked and the no button carries it, while "-1" marks the other button.
            int caseRbYesNo=random.nextInt(2);

            if(caseRbYesNo==0){
                guessSignText.setText(Html.fromHtml(getString(R.string.question_text, getSignName(currentSignId))));

                ((Button)answerRows[0].getChildAt(0)).setHint(currentSignId);
                ((Button)answerRows[0].getChildAt(1)).setHint("-1");
            }
            else {
                // For a wrong name, the current sign's group and s_my_number are read first to
                // choose a sign from the same group.
                Cursor sign = database.query("Sign", new String[]{"g_id, s_my_number"}, "s_id = ?", new String[]{currentSignId}, null, null, null);

                sign.moveToFirst();
                String groupId = sign.getString(0);
                String my_number=sign.getString(1);
                sign.close();

                // s_my_number must contain at least one dot, or reading numberParts[1] throws
                // ArrayIndexOutOfBoundsException.
                String[] numberParts=my_number.trim().split("\\.");

                String constantPart=numberParts[0]+'.';
                String variablePart=numberParts[1];

                // The filter drops the current sign and every sign whose s_my_number starts with
                // the same first two parts, and RANDOM() order makes the first row a random pick.
                // For "2.5.1" the pattern is "2.5.%", which excludes "2.5.3" but not "2.6.1". The
                // group needs at least one such sign for getString to find a row.
                sign = database.query("Sign", new String[]{"s_name"}, "s_id != ? AND g_id = ? AND s_my_number NOT LIKE ?", new String[]{currentSignId , groupId,constantPart+variablePart+".%"}, null, null ,"RANDOM()");
                sign.moveToFirst();
                String wrongSignName= sign.getString(0).trim();
                sign.close();
                guessSignText.setText(Html.fromHtml(getString(R.string.question_text, wrongSignName)));

                ((Button)answerRows[0].getChildAt(0)).setHint("-1");
                ((Button)answerRows[0].getChildAt(1)).setHint(currentSignId);
            }
        }
    }

    /**
     * Builds a new round from selectedGroupIds: collects the pool into allSignIds, resets the
     * counters, fills questionQueue and loads the first question. loadGroupSelection must have run
     * first, as the empty-selection fallback writes through prefs.
     */
    public void startQuiz(){
        // A next-question task still pending from the previous round would replace this round's
        // first question.
        handler.removeCallbacksAndMessages(null);
        // With no groups selected, the default group from resources is used and saved, and a toast
        // tells the user.
        if (selectedGroupIds == null||selectedGroupIds.size() == 0)
        {
            SharedPreferences.Editor editor = prefs.edit();
            selectedGroupIds = new HashSet<String>();
            selectedGroupIds.add(getResources().getString(R.string.default_group_id));
            editor.putStringSet("pref_groups", selectedGroupIds);
            editor.commit();
            Toast.makeText(getActivity(),R.string.default_group_message,Toast.LENGTH_LONG).show();
        }
        // Cleared only after the fallback: saving it makes MainActivity's listener run a nested
        // startQuiz, whose signs would otherwise stay in the pool beside this run's.
        allSignIds.clear();

        List<String> uniqueShortMyNumberList=new ArrayList<String>();
        for(String group:selectedGroupIds)
        {
            // Rows come in random order, so which sign stands for a shared number prefix can
            // change from round to round.
            Cursor signs = database.query("Sign",new String[]{"s_id, s_my_number"}, "g_id = ?", new String[]{group}, null,null,"RANDOM()");
            signs.moveToFirst();

            if(!signs.isAfterLast())
            {
                do {
                    String currentMyNumber=signs.getString(1).trim();

                    // Two signs count as the same when the first two dot-separated parts of
                    // s_my_number match, across all selected groups: of "2.5.1" and "2.5.3" only
                    // the one read first is kept, while "2.6.1" is kept as well. Each value needs
                    // at least one dot for numberParts[1].
                    String[] numberParts=currentMyNumber.split("\\.");

                    boolean contain=false;
                    Iterator<String> myNumbersIterator= uniqueShortMyNumberList.iterator();
                    while (myNumbersIterator.hasNext()){
                        String number=myNumbersIterator.next();

                        String[] storedNumberParts=number.trim().split("\\.");

                        if(numberParts[0].equals(storedNumberParts[0])&&numberParts[1].equals(storedNumberParts[1]))
                        {
                            contain=true;
                            break;
                        }

                    }

                    if(!contain)
                    {
                        allSignIds.add(signs.getString(0));
                        uniqueShortMyNumberList.add(signs.getString(1));
                    }

                } while (signs.moveToNext());
            }

            signs.close();
        }

        correctCount=0;
        answeredCount=0;
        questionQueue.clear();

        // With defaultQuestionCount 10 and 7 signs in the pool, questionCount becomes 7.
        int allSignsCount=allSignIds.size();
        if(allSignsCount<defaultQuestionCount)
            questionCount=allSignsCount;
        else
            questionCount=defaultQuestionCount;

        int randomIndex;
        String signRand;
        // Draws random indices until questionCount distinct ids are queued; the counter advances
        // only on a new id, so the loop ends as long as the pool holds at least questionCount
        // distinct ids.
        for (int questionInteger=1; questionInteger<=questionCount;){
            randomIndex=random.nextInt(allSignsCount);
            signRand=allSignIds.get(randomIndex);
            if(!questionQueue.contains(signRand)){
                questionQueue.add(signRand);
                questionInteger++;
            }
        }

        loadQuestion();
    }

    /**
     * Returns the trimmed s_name for a sign id, or "" when no row matches; if several rows match,
     * the last one read wins.
     */
    public final String getSignName(String s_id){

        String signName="";

        Cursor signs = database.query("Sign",new String[]{"s_name"}, "s_id = ?", new String[]{s_id}, null,null,null);
        signs.moveToFirst();

        if(!signs.isAfterLast())
        {
            do {
                signName=signs.getString(0).trim();
            } while (signs.moveToNext());
        }
        signs.close();

        // Names are cut only in classic mode with more than one row of buttons: a 90-character
        // name becomes its first 70 characters plus "..", 72 in all. A single row and yes/no mode
        // keep the full name.
        if(gameMode==GAME_MODE_CLASSIC && visibleRows!=1) {
            int MAX_ANSWER_NAME_LENGTH = 70;

            if (signName != null && signName.length() > MAX_ANSWER_NAME_LENGTH)

                signName = signName.substring(0, MAX_ANSWER_NAME_LENGTH) + "..";

        }

        return signName;
    }

    /**
     * Stores prefs for startQuiz and loads the selected group ids. When nothing is saved yet,
     * every id in groups_id_list is selected and saved; a saved empty set is kept as it is and
     * left to startQuiz's fallback.
     */
    public void loadGroupSelection(SharedPreferences sharedPreferences){
        prefs=sharedPreferences;
        selectedGroupIds=prefs.getStringSet("pref_groups", null);
        if(selectedGroupIds==null)
        {
            String[] allGroupIds = getResources().getStringArray(R.array.groups_id_list);
            selectedGroupIds=new HashSet<String>(Arrays.asList(allGroupIds));

            SharedPreferences.Editor editor=prefs.edit();
            editor.putStringSet("pref_groups", selectedGroupIds);
            editor.commit();
        }
    }

    /**
     * Hides all rows, then shows the ones the mode needs. In classic mode the number-of-choices
     * preference divided by 3 gives visibleRows, so "6" gives 2 rows of three buttons; the value
     * must parse as an integer and give at most 3 rows.
     */
    public void applyChoiceLayout(SharedPreferences sharedPref){

        for (LinearLayout row: answerRows) {
                row.setVisibility(View.GONE);
        }

        if(gameMode==GAME_MODE_CLASSIC) {
            String choiceNumber = sharedPref.getString("pref_numberOfChoices", getString(R.string.default_number_of_choices));
            visibleRows = Integer.parseInt(choiceNumber) / 3;
            for (int i=0; i<visibleRows; i++)
              answerRows[i].setVisibility(View.VISIBLE);


        }
        else if (gameMode==GAME_MODE_YES_NO){
                // Yes/no uses only the first two buttons of row 0, labelled yes and no, with the
                // third button hidden; the margins are converted from dp to pixels for the screen
                // density.
                answerRows[0].setVisibility(View.VISIBLE);

                answerRows[1].setEnabled(false);
                answerRows[1].setVisibility(View.GONE);

                answerRows[2].setEnabled(false);
                answerRows[2].setVisibility(View.GONE);


                Button unusedButton=(Button)answerRows[0].getChildAt(2);
                unusedButton.setEnabled(false);
                unusedButton.setText("");
                unusedButton.setVisibility(View.GONE);

                Button yesAnswerButton=((Button)answerRows[0].getChildAt(0));
                yesAnswerButton.setText(R.string.yes);
                Button noAnswerButton=((Button)answerRows[0].getChildAt(1));
                noAnswerButton.setText(R.string.no);
                try {
                    yesAnswerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    noAnswerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    ViewGroup.MarginLayoutParams lParamsYesButton=(ViewGroup.MarginLayoutParams)yesAnswerButton.getLayoutParams();
                    lParamsYesButton.leftMargin=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                    lParamsYesButton.rightMargin=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                    ViewGroup.MarginLayoutParams lParamsNoButton=(ViewGroup.MarginLayoutParams)noAnswerButton.getLayoutParams();
                    lParamsNoButton.leftMargin=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                    lParamsNoButton.rightMargin=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

                }catch (Exception exception){    }
        }

    }

    /**
     * Closes the database helper opened in onCreateView when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try
        {
            dbHelper.close();
        }catch (Exception exception){}
    }
}
