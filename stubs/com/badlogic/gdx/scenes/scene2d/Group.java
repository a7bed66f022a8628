package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Group: an actor with children, whose x/y are relative to the
 * group. Children act and draw in order and are hit last to first.
 */
public class Group extends Actor {
    final ArrayList<Actor> children = new ArrayList<>();

    public void addActor(Actor actor) {
        if (actor.parent != null) {
            actor.parent.removeActor(actor, false);
        }
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
        childrenChanged();
    }

    public boolean removeActor(Actor actor, boolean unfocus) {
        if (!children.remove(actor)) {
            return false;
        }
        if (unfocus && stage != null) {
            stage.unfocus(actor);
        }
        actor.parent = null;
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        for (Actor child : children) {
            if (stage != null) {
                stage.unfocus(child);
            }
            child.parent = null;
            child.setStage(null);
        }
        children.clear();
        childrenChanged();
    }

    /** Called when a child is added or removed; a layout widget lays itself out again. */
    protected void childrenChanged() {
    }

    @Override
    public void act(float delta) {
        for (Actor child : children.toArray(new Actor[0])) {
            child.act(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawChildren(batch, parentAlpha);
    }

    /**
     * Draws the children in order with this group's alpha multiplied in. While a child draws, its
     * x/y are moved by this group's x/y (themselves moved by the group's parent), so it draws at
     * its stage position; the offset is taken off afterwards, so a position the child sets while
     * drawing stays.
     */
    public void drawChildren(Batch batch, float parentAlpha) {
        parentAlpha *= color.a;
        float offsetX = x;
        float offsetY = y;
        for (Actor child : children.toArray(new Actor[0])) {
            float x = child.x;
            float y = child.y;
            child.x = x + offsetX;
            child.y = y + offsetY;
            child.draw(batch, parentAlpha);
            child.x -= offsetX;
            child.y -= offsetY;
        }
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            Actor hit = child.hit(x - child.x, y - child.y, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) {
            child.setStage(stage);
        }
    }
}
