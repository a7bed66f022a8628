package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Stage: a root group of actors, acted and drawn in order, and an
 * input processor that turns screen touches into stage coordinates through its viewport, hits the
 * topmost touchable actor and keeps the touch focus of the listeners that took the touch down; it
 * takes no keys.
 */
public class Stage extends InputAdapter {
    public final Viewport viewport;
    final Batch batch;
    final Group root = new Group();
    final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();

    /** A listener that took a touch down, with the actors of that touch. */
    static final class TouchFocus {
        InputListener listener;
        Actor listenerActor;
        Actor target;
        int pointer;
        int button;
    }

    public Stage() {
        this(new ExtendViewport(Gdx.graphics.width, Gdx.graphics.height, new OrthographicCamera()), new SpriteBatch());
    }

    public Stage(Viewport viewport, Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root.setStage(this);
        viewport.update(Gdx.graphics.width, Gdx.graphics.height, true);
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** The root's children, in drawing order. */
    public Array<Actor> getActors() {
        Array<Actor> actors = new Array<>();
        for (Actor actor : root.children) {
            actors.add(actor);
        }
        return actors;
    }

    /** Acts with the time since the last frame, at most 1/30 s, as libGDX does. */
    public void act() {
        act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
    }

    public void act(float delta) {
        root.act(delta);
    }

    /** Updates the viewport's camera and draws the actors in order, with the batch begun. */
    public void draw() {
        Camera camera = viewport.getCamera();
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        root.draw(batch, 1f);
        batch.end();
    }

    /** Removes every actor and touch focus. */
    public void clear() {
        touchFocuses.clear();
        root.clearChildren();
    }

    public void dispose() {
        clear();
    }

    /** Drops the touch focus of listeners on the actor or inside it. */
    void unfocus(Actor actor) {
        for (int i = touchFocuses.size() - 1; i >= 0; i--) {
            for (Actor p = touchFocuses.get(i).listenerActor; p != null; p = p.parent) {
                if (p == actor) {
                    touchFocuses.remove(i);
                    break;
                }
            }
        }
    }

    private Vector2 toStage(int screenX, int screenY) {
        return viewport.unproject(new Vector2(screenX, screenY));
    }

    /**
     * Tells the listeners of the hit actor, then those of its parents, of the touch; those whose
     * touchDown returns true take the touch focus. True if any did.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 point = toStage(screenX, screenY);
        Actor target = root.hit(point.x, point.y, true);
        if (target == null) {
            return false;
        }
        InputEvent event = event(InputEvent.Type.touchDown, point, pointer, button);
        event.target = target;
        for (Actor actor = target; actor != null; actor = actor.parent) {
            for (InputListener listener : actor.listeners.toArray(new InputListener[0])) {
                event.listenerActor = actor;
                if (listener.handle(event)) {
                    event.handled = true;
                    TouchFocus focus = new TouchFocus();
                    focus.listener = listener;
                    focus.listenerActor = actor;
                    focus.target = target;
                    focus.pointer = pointer;
                    focus.button = button;
                    touchFocuses.add(focus);
                }
            }
        }
        return event.handled;
    }

    /** Sends the drag to the listeners holding the touch focus of this pointer. */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Vector2 point = toStage(screenX, screenY);
        InputEvent event = event(InputEvent.Type.touchDragged, point, pointer, 0);
        for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
            if (focus.pointer == pointer && touchFocuses.contains(focus)) {
                event.target = focus.target;
                event.listenerActor = focus.listenerActor;
                event.handled |= focus.listener.handle(event);
            }
        }
        return event.handled;
    }

    /** Sends the release to the listeners holding the touch focus of this pointer and button, and ends it. */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 point = toStage(screenX, screenY);
        InputEvent event = event(InputEvent.Type.touchUp, point, pointer, button);
        ArrayList<TouchFocus> ended = new ArrayList<>();
        for (TouchFocus focus : touchFocuses) {
            if (focus.pointer == pointer && focus.button == button) {
                ended.add(focus);
            }
        }
        touchFocuses.removeAll(ended);
        for (TouchFocus focus : ended) {
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            event.handled |= focus.listener.handle(event);
        }
        return event.handled;
    }

    private InputEvent event(InputEvent.Type type, Vector2 point, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.type = type;
        event.stageX = point.x;
        event.stageY = point.y;
        event.pointer = pointer;
        event.button = button;
        return event;
    }
}
