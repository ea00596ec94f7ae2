/*
 * Shows a spinner of security questions, an answer field and a button handled by
 * SecurityAnswerClickListener. Selecting a question stores its position in AppUtils.launchCount,
 * which the click listener either compares against the saved one or saves. When AppUtils.hasRated
 * is true, the fragment restores the saved "QuestionPosition", selects that entry and switches the
 * instruction text to answering instead of choosing.
 */
package app.pin;

import app.storage.AppDatabaseProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AppUtils;

import com.dranoren.digitalsignaturemaker.Activities.Password.Reset_Pin_Activity;
import com.dranoren.digitalsignaturemaker.R;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Filled by SecurityAnswerClickListener from answerInput on each tap; it is null until the
     * first tap.
     */
    public String answer;
    /**
     * This is never set here. It must be assigned before the button is tapped, because the click
     * listener calls showFragment on it.
     */
    public Reset_Pin_Activity resetActivity;
    public Spinner questionSpinner;
    public EditText answerInput;

    public SecurityQuestionFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_security_question, viewGroup, false);
        TextView questionText = view.findViewById(R.id.question_label);
        TextView instructionText = view.findViewById(R.id.instruction_text);


        questionSpinner = view.findViewById(R.id.question);
        // Entry 0 is a prompt, so the real questions occupy positions 1 to 31. Saved positions
        // refer to this exact order: reordering or inserting entries changes which question a
        // stored position means.
        List<String> list = new ArrayList<>();
        list.add("Please Select Security Question?");
        list.add("What is the country of your ultimate dream vacation?");
        list.add("What is the name of your favorite childhood teacher?");
        list.add("To what city did you go on your honeymoon?");
        list.add("What time of the day were you born?");
        list.add("What was the name of your elementary / primary school?");
        list.add("What is the name of the company of your first job?");
        list.add("What was your favorite place to visit as a child?");
        list.add("What is your spouse's mother's maiden name?");
        list.add("What was your dream job as a child?");
        list.add("What is the street number of the house you grew up in?");
        list.add("What is the license plate (registration) of your dad's first car?");
        list.add("Who was your childhood hero?");
        list.add("What was the first concert you attended?");
        list.add("What are the last 5 digits of your credit card?");
        list.add("What are the last 5 of your Social Security number?");
        list.add("What is your current car registration number?");
        list.add("What are the last 5 digits of your driver's license number?");
        list.add("What month and day is your anniversary? (e.g., January 2)");
        list.add("What is your grandmother's first name?");
        list.add("What is your mother's middle name?");
        list.add("What is the last name of your favorite high school teacher?");
        list.add("What was the make and model of your first car?");
        list.add("Where did you vacation last year?");
        list.add("What is the name of your grandmother's dog?");
        list.add("What is the name, breed, and color of current pet?");
        list.add("What is your preferred musical genre?");
        list.add("In what city and country do you want to retire?");
        list.add("What is the name of the first undergraduate college you attended?");
        list.add("What was your high school mascot?");
        list.add("What year did you graduate from High School?");
        list.add("What is the name of the first school you attended?");


        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, list);
        // The closed spinner uses simple_spinner_item, and the open list uses the dropdown layout
        // set here.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        questionSpinner.setAdapter(dataAdapter);
        // The listener is registered before the restore below, so the restored selection is also
        // reported through onItemSelected and updates launchCount.
        questionSpinner.setOnItemSelectedListener(this);


        answerInput = view.findViewById(R.id.answer);

        if (AppUtils.hasRated) {
            int listPos = AppDatabaseProvider.getInt(getActivity(), 0, "QuestionPosition");
            // listPos must be a valid index into the 32-entry list; the saved value is whatever
            // launchCount held when the answer was stored.
            String item = list.get(listPos);
            questionSpinner.setSelection(listPos);
            questionText.setText(item);
            instructionText.setText(getString(R.string.answer_question_label));
        }


        view.findViewById(R.id.button).setOnClickListener(new SecurityAnswerClickListener(this));

        return view;
    }


    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The position is kept in a static field so SecurityAnswerClickListener can read it
        // without a reference to the spinner. Choosing the prompt sets it to 0.
        AppUtils.launchCount = pos;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public SecurityQuestionFragment(int i) {
    }
}
