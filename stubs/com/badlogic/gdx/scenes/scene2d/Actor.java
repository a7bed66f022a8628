package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Actor: a node with a position relative to its parent, a size, a
 * colour, a name, a touchable setting and input listeners. Called as k/l x/y, m/n width/height,
 * t colour, h touchable, g name; D setPosition, E setSize, A setBounds, l addListener, q getColor,
 * u/v getX/getY, I toFront, j act, m draw, and under the readable names.
 */
public class Actor {
    /** x, relative to the parent. */
    public float k;
    /** y, relative to the parent. */
    public float l;
    /** width. */
    public float m;
    /** height. */
    public float n;
    /** colour; its alpha is passed down to children when drawing. */
    public final Color t = new Color(1f, 1f, 1f, 1f);
    public Touchable h = Touchable.enabled;
    /** name. */
    public String g;
    float originX;
    float originY;
    Group parent;
    Stage stage;
    final ArrayList<InputListener> listeners = new ArrayList<>();

    /** Per frame; a game actor overrides this or j. */
    public void act(float delta) {
    }

    public void j(float delta) {
        act(delta);
    }

    /** Draws the actor; parentAlpha is the alpha of the parents multiplied together. */
    public void draw(Batch batch, float parentAlpha) {
    }

    public void m(Batch batch, float parentAlpha) {
        draw(batch, parentAlpha);
    }

    /** The deepest actor at x, y (local coordinates), or null; with touchable, only one that takes touches. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && h != Touchable.enabled) {
            return null;
        }
        return x >= 0 && x < m && y >= 0 && y < n ? this : null;
    }

    public boolean l(InputListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public boolean addListener(InputListener listener) {
        return l(listener);
    }

    public void D(float x, float y) {
        k = x;
        l = y;
    }

    public void setPosition(float x, float y) {
        D(x, y);
    }

    public void E(float width, float height) {
        if (m != width || n != height) {
            m = width;
            n = height;
            sizeChanged();
        }
    }

    public void setSize(float width, float height) {
        E(width, height);
    }

    public void A(float x, float y, float width, float height) {
        D(x, y);
        E(width, height);
    }

    public void setBounds(float x, float y, float width, float height) {
        A(x, y, width, height);
    }

    /** Called when the size changes; a layout widget lays itself out again. */
    protected void sizeChanged() {
    }

    public float u() {
        return k;
    }

    public float getX() {
        return k;
    }

    public float v() {
        return l;
    }

    public float getY() {
        return l;
    }

    public float getWidth() {
        return m;
    }

    public float getHeight() {
        return n;
    }

    public Color q() {
        return t;
    }

    public Color getColor() {
        return t;
    }

    public void setName(String name) {
        g = name;
    }

    public String getName() {
        return g;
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
    public void I() {
        if (parent != null) {
            parent.children.remove(this);
            parent.children.add(this);
        }
    }

    public void toFront() {
        I();
    }

    /** Turns stage coordinates into this actor's local coordinates (no rotation or scale in this game). */
    float[] stageToLocal(float x, float y) {
        for (Actor a = this; a != null; a = a.parent) {
            x -= a.k;
            y -= a.l;
        }
        return new float[] {x, y};
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }
}
