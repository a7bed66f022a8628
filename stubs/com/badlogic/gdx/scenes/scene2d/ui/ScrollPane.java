package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Stand-in for libGDX's scene2d ScrollPane: shows its widget through its own bounds; a drag on it
 * scrolls the widget along the axes not disabled (disableX, disableY), within the widget's size,
 * once it has left a square of 20 units around the press, as libGDX's fling scrolling does. Scroll
 * bars are not drawn.
 */
public class ScrollPane extends WidgetGroup {
    public boolean disableX;
    public boolean disableY;
    final Actor widget;
    float scrollX;
    float scrollY;

    public ScrollPane(Actor widget) {
        this.widget = widget;
        addActor(widget);
        addListener(new InputListener() {
            private float lastX;
            private float lastY;
            private boolean panning;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                lastX = x;
                lastY = y;
                panning = false;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                panning |= Math.abs(x - lastX) > 20 || Math.abs(y - lastY) > 20;
                if (!panning) {
                    return;
                }
                if (!disableX) {
                    scrollX += lastX - x;
                }
                if (!disableY) {
                    scrollY += y - lastY;
                }
                lastX = x;
                lastY = y;
                place();
            }
        });
    }

    public void setFadeScrollBars(boolean fadeScrollBars) {
    }

    @Override
    float prefWidth() {
        return prefWidth(widget);
    }

    @Override
    float prefHeight() {
        return prefHeight(widget);
    }

    @Override
    float minWidth() {
        return 0f;
    }

    @Override
    float minHeight() {
        return 0f;
    }

    /** The widget takes the pane's size on a disabled axis and at least it on the others. */
    @Override
    void layout() {
        float width = disableX ? this.width : Math.max(this.width, prefWidth(widget));
        float height = disableY ? this.height : Math.max(this.height, prefHeight(widget));
        widget.setSize(width, height);
        place();
    }

    /** Keeps the scroll within the widget and moves the widget by it; scroll 0 shows its top left. */
    private void place() {
        scrollX = Math.max(0, Math.min(scrollX, widget.getWidth() - width));
        scrollY = Math.max(0, Math.min(scrollY, widget.getHeight() - height));
        widget.setPosition(-scrollX, height - widget.getHeight() + scrollY);
    }

    /** Only points inside the pane hit it or its widget. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            return null;
        }
        return super.hit(x, y, touchable);
    }
}
