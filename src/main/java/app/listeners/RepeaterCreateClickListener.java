package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calbedor.directchatforwa.activity.RepeterActivity;

/**
 * The text repeater's Create button: repeats the text the count's number of times, each copy
 * followed by the chosen separators (the extra characters when "add characters" is checked, a space,
 * a new line; none between the copies otherwise), except after the last one. The result goes into
 * the output view and the activity's message, and the output area and its message are shown.
 */
public final class RepeaterCreateClickListener implements View.OnClickListener {

    /** Largest repeat count accepted, so the output stays a size a text view and a share can take. */
    public static final int MAX_COUNT = 10000;

    public final RepeterActivity activity;
    public final EditText countField;
    public final EditText textField;
    public final TextView outputView;
    public final CheckBox addCharBox;
    public final CheckBox nextLineBox;
    public final CheckBox spaceBox;
    public final EditText extraField;
    public final TextView messageView;

    public RepeaterCreateClickListener(RepeterActivity activity, EditText countField, EditText textField,
                                       TextView outputView, CheckBox addCharBox, CheckBox nextLineBox,
                                       CheckBox spaceBox, EditText extraField, TextView messageView) {
        this.activity = activity;
        this.countField = countField;
        this.textField = textField;
        this.outputView = outputView;
        this.addCharBox = addCharBox;
        this.nextLineBox = nextLineBox;
        this.spaceBox = spaceBox;
        this.extraField = extraField;
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        String text = textField.getText().toString();
        if (text.trim().isEmpty()) {
            textField.setError("Please enter text");
            return;
        }
        int count;
        try {
            count = Integer.parseInt(countField.getText().toString().trim());
        } catch (NumberFormatException e) {
            countField.setError("Please enter repeat count");
            return;
        }
        if (count <= 0 || count > MAX_COUNT) {
            countField.setError("Enter a count from 1 to " + MAX_COUNT);
            return;
        }

        StringBuilder separator = new StringBuilder();
        if (addCharBox.isChecked()) {
            separator.append(extraField.getText().toString());
        }
        if (spaceBox.isChecked()) {
            separator.append(' ');
        }
        if (nextLineBox.isChecked()) {
            separator.append('\n');
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < count; i++) {
            result.append(text);
            if (i < count - 1) {
                result.append(separator);
            }
        }

        activity.message = result.toString();
        outputView.setText(activity.message);
        messageView.setText("Text repeated " + count + " times");
        messageView.setVisibility(View.VISIBLE);
        activity.scrollView.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
