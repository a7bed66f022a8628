package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Actor: a node with a position relative to its parent, a size, a
 * colour, a name, a touchable setting and input listeners.
 */
public class Actor {
    /** Relative to the parent. */
    public float x;
    /** Relative to the parent. */
    public float y;
    public float width;
    public float height;
    /** Its alpha is passed down to children when drawing. */
    public final Color color = new Color(1f, 1f, 1f, 1f);
    public Touchable touchable = Touchable.enabled;
    public String name;
    float originX;
    float originY;
    Group parent;
    Stage stage;
    final ArrayList<InputListener> listeners = new ArrayList<>();

    /** Per frame; a game actor overrides it. */
    public void act(float delta) {
    }

    /** Draws the actor; parentAlpha is the alpha of the parents multiplied together. */
    public void draw(Batch batch, float parentAlpha) {
    }

    /** The deepest actor at x, y (local coordinates), or null; with touchable, only one that takes touches. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean addListener(InputListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    /** Called when the size changes; a layout widget lays itself out again. */
    protected void sizeChanged() {
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Color getColor() {
        return color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Group getParent() {
        return parent;
    }

    public void setOriginX(float originX) {
        this.originX = originX;
    }

    public void setOriginY(float originY) {
        this.originY = originY;
    }

    /** Moves the actor to the end of its parent's children, so it draws last and is hit first. */
    public void toFront() {
        if (parent != null) {
            parent.children.remove(this);
            parent.children.add(this);
        }
    }

    /** Turns stage coordinates into this actor's local coordinates (no rotation or scale in this game). */
    float[] stageToLocal(float x, float y) {
        for (Actor a = this; a != null; a = a.parent) {
            x -= a.x;
            y -= a.y;
        }
        return new float[] {x, y};
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }
}
