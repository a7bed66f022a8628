package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for libGDX's scene2d WidgetGroup (the base of Table and ScrollPane): a group that lays
 * out its children before it draws, when a child was added or removed or its size changed.
 */
public class WidgetGroup extends Group {
    public boolean needsLayout = true;

    float prefWidth() {
        return 0f;
    }

    float prefHeight() {
        return 0f;
    }

    float minWidth() {
        return prefWidth();
    }

    float minHeight() {
        return prefHeight();
    }

    void layout() {
    }

    /** Lays this group out again, and the layout groups it sits in, since its preferred size may change. */
    void invalidateHierarchy() {
        needsLayout = true;
        if (getParent() instanceof WidgetGroup) {
            ((WidgetGroup) getParent()).invalidateHierarchy();
        }
    }

    @Override
    protected void sizeChanged() {
        needsLayout = true;
    }

    @Override
    protected void childrenChanged() {
        invalidateHierarchy();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (needsLayout) {
            needsLayout = false;
            layout();
        }
        super.draw(batch, parentAlpha);
    }

    static float prefWidth(Actor actor) {
        return actor instanceof WidgetGroup ? ((WidgetGroup) actor).prefWidth() : actor.getWidth();
    }

    static float prefHeight(Actor actor) {
        return actor instanceof WidgetGroup ? ((WidgetGroup) actor).prefHeight() : actor.getHeight();
    }

    static float minWidth(Actor actor) {
        return actor instanceof WidgetGroup ? ((WidgetGroup) actor).minWidth() : actor.getWidth();
    }

    static float minHeight(Actor actor) {
        return actor instanceof WidgetGroup ? ((WidgetGroup) actor).minHeight() : actor.getHeight();
    }
}
