package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for libGDX's AndroidInput: takes the touches and keys of the game's View, keeps the
 * touch state at once and hands the events to the input processor at the start of the next
 * frame, where isBackJustPressed tells whether the back key went down. getTextInput shows an
 * AlertDialog.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    private static final int MAX_POINTERS = 20;

    /** The back key goes to the processor instead of closing the activity. */
    public boolean catchBackKey;

    private final Activity activity;
    private InputProcessor processor;
    private final boolean[] touched = new boolean[MAX_POINTERS];
    private boolean backJustPressed;
    private final List<Consumer<InputProcessor>> events = new ArrayList<>();

    public AndroidInput(Activity activity, View view) {
        this.activity = activity;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    /**
     * isKeyJustPressed(Keys.BACK), the key fixed in by the build: the back key went down in the
     * events of this frame. The game catches the back key and handles it only here.
     */
    public boolean isBackJustPressed() {
        return backJustPressed;
    }

    @Override
    public boolean isTouched(int pointer) {
        return pointer >= 0 && pointer < MAX_POINTERS && touched[pointer];
    }

    /**
     * A dialog with the title and an EditText holding the text and the hint; OK hands the text
     * to the listener's input, Cancel (or backing out) calls canceled.
     */
    public void getTextInput(final TextInputListener listener, String title, String text, String hint) {
        final EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setText(text);
        editText.setSingleLine();
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.input(editText.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.canceled())
                .setOnCancelListener(dialog -> listener.canceled())
                .show();
    }

    /** Called at the start of each frame: hands the queued events to the current processor. */
    void processEvents() {
        backJustPressed = false;
        List<Consumer<InputProcessor>> pending = new ArrayList<>(events);
        events.clear();
        for (Consumer<InputProcessor> event : pending) {
            event.accept(processor);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int index = event.getActionIndex();
            final int pointer = event.getPointerId(index);
            if (pointer < MAX_POINTERS) {
                final int x = (int) event.getX(index);
                final int y = (int) event.getY(index);
                touched[pointer] = true;
                events.add(p -> {
                    if (p != null) {
                        p.touchDown(x, y, pointer, 0);
                    }
                });
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            touchUp(event, event.getActionIndex());
        } else if (action == MotionEvent.ACTION_CANCEL) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                touchUp(event, i);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                final int pointer = event.getPointerId(i);
                if (pointer >= MAX_POINTERS) {
                    continue;
                }
                final int x = (int) event.getX(i);
                final int y = (int) event.getY(i);
                events.add(p -> {
                    if (p != null) {
                        p.touchDragged(x, y, pointer);
                    }
                });
            }
        }
        return true;
    }

    private void touchUp(MotionEvent event, int index) {
        final int pointer = event.getPointerId(index);
        if (pointer >= MAX_POINTERS) {
            return;
        }
        final int x = (int) event.getX(index);
        final int y = (int) event.getY(index);
        touched[pointer] = false;
        events.add(p -> {
            if (p != null) {
                p.touchUp(x, y, pointer, 0);
            }
        });
    }

    @Override
    public boolean onKey(View view, final int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            events.add(p -> {
                backJustPressed |= keyCode == KeyEvent.KEYCODE_BACK;
                if (p != null) {
                    p.keyDown(keyCode);
                }
            });
        }
        return keyCode == KeyEvent.KEYCODE_BACK && catchBackKey;
    }
}
