package com.pelrano.games.frogFree;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Subclasses supply onOkClicked; the right button's action defaults to doing nothing.
 */
abstract public class CustomDialog extends Dialog implements android.view.View.OnClickListener {

    public Button buttonLeft, buttonRight;
    public TextView title;
    public String text;
    public String leftButtonLabel;
    public String rightButtonLabel;
    boolean rightButtonEnabled;

    /**
     * Custom dialog box
     */
    public CustomDialog(Context context, String titleStr,
                        String leftButtonStr, String rightButtonStr, boolean displayRightButton) {
        super(context);
        this.leftButtonLabel = leftButtonStr;
        this.rightButtonLabel = rightButtonStr;
        rightButtonEnabled = displayRightButton;
        this.text = titleStr;
    }

    /**
     * Custom dialog box with button labels taken from string resources
     */
    public CustomDialog(Context context, String titleStr,
                        int leftButtonLabelId, int rightButtonLabelId, boolean showRightButton) {

        // Both resource ids are resolved at construction, so they must be valid string resources
        // even when the right button is hidden.
        this(context, titleStr,
                context.getResources().getString(leftButtonLabelId),
                context.getResources().getString(rightButtonLabelId),
                showRightButton);

    }

    /**
     * Displays text in the dialog box
     * @param text
     */
    public void setText(String text)
    {
        this.text = text;
        // Before onCreate the view is null, so only the stored text changes here.
        if(title != null)
            title.setText(this.text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_popup);
        title = findViewById(R.id.title);
        // The text may have been set before onCreate; setText only updates the view once title
        // exists, so this copies the stored value in.
        title.setText(text);
        buttonLeft = findViewById(R.id.ok);
        buttonLeft.setText(this.leftButtonLabel);
        buttonLeft.setOnClickListener(this);
        buttonRight =  findViewById(R.id.cancel);
        // When hidden, the right button gets no listener, so onCancelClicked is never called from
        // it.
        if(!rightButtonEnabled)
        {
            buttonRight.setVisibility(View.GONE);
        }
        else
        {
            buttonRight.setText(this.rightButtonLabel);
            buttonRight.setOnClickListener(this);
        }
    }


    /**
     * Calls onOkClicked or onCancelClicked for the pressed button, then closes the dialog
     * @param aView
     */
    public void onClick(View aView) {
        switch( aView.getId() ){
            case R.id.ok: //the 'OK' button
                onOkClicked();
                break;
            case R.id.cancel://the 'Cancel' button
                onCancelClicked();
                break;
            default:
                break;
        }
        // Runs after either callback, so every button press closes the dialog; callbacks must not
        // expect it to stay open.
        dismiss();
    };

    /**
     * What to do when the left button is hit
     */
    public abstract void onOkClicked();

    /**
     * What to do when the right button is hit
     */
    public void onCancelClicked(){};

}
