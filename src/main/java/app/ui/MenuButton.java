/*
 * A scene2d actor for one menu button whose integer kind, fixed at construction, picks its
 * artwork, screen placement and behaviour, while the MenuButtonListener attached in the
 * constructor carries out its presses. Kinds 1–3 and 10–12 start at spots computed from the screen
 * size; kinds 4–9 start hidden under a head button, and slide moves them from there toward a shown
 * spot. The painted position is kept apart from the actor's own x and y, so the listener can nudge
 * the picture on a press without moving the touch area. Shared state lives in GameApp, in
 * MenuScreen statics and in the saved profile.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.MenuScreen;

public final class MenuButton extends Actor {

    /**
     * All sprites come from GameApp.assets at 0.9×scale. offSprite is the same object as onSprite
     * for kinds 2, 10, 11 and 12, and is left null for kinds 4, 7, 8 and 9, which are not
     * toggleable and start on.
     */
    public Sprite badge,onSprite,offSprite;
    /**
     * The sprite that draw paints: onSprite when on is true and offSprite otherwise, and touchUp
     * swaps it when the button is toggleable.
     */
    public Sprite sprite;
    /**
     * The unpressed size, taken from onSprite; the listener shifts the painted position by 5% of
     * these on press and release, so a 200×100 button moves by 10 and 5.
     */
    public final float buttonWidth, buttonHeight;

    /**
     * on picks the sprite and, for kinds 5 and 6, mirrors the saved music or sound flag; only
     * kinds 1, 3, 5 and 6 set toggleable; dragged is raised by a mode-switching swipe on kind 12
     * and stops the following release from requesting play.
     */
    public boolean on, toggleable = false,dragged;
    /**
     * position is where draw paints the sprite, separate from the actor's x and y used for hit
     * testing; shownPosition and hiddenPosition are set only for kinds 4–9 and 12, the two ends
     * that slide interpolates between.
     */
    public Vector2 position, shownPosition, hiddenPosition;
    /**
     * True while the button takes presses: from the start for kinds 1, 2, 3, 10, 11 and 12; for
     * kinds 4–9 once MenuScreen has slid them out, and false again while they slide back.
     */
    public boolean drawn = false;
    /**
     * Local x of the latest press on kind 12, from which touchDragged measures the swipe.
     */
    public float touchStartX;
    /**
     * Count of available items in profile category 6, taken once here; the right arrow hides, and
     * its presses are ignored, once GameApp.stagePosition reaches it.
     */
    public int levelCount;
    /**
     * Also handed to the listener as its action code, so both classes branch on the same numbers.
     */
    public final int kind;

    /**
     * kind must be 1–12: any other value leaves onSprite and position unset, and sizing the actor
     * from onSprite then fails. Every sprite is sized at 0.9×scale, the resting size the listener
     * returns to on release.
     */
    public MenuButton(int kind, float scale, Vector2 offset) {
        this.kind = kind;
        if (kind == 1) {
            onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.settingImage));
            onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);
            offSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.settingOpenedImage));
            offSprite.setSize(offSprite.texture.getWidth() * 0.9f * scale, offSprite.texture.getHeight() * 0.9f * scale);

            // Head buttons sit h/2.5 left of centre (kind 1), at centre (kind 2) or h/2.5 right
            // (kind 3), h/3.8 below the middle, where h is screen height, minus half the sprite to
            // centre it. At 1920×1080 with a 100×100 sprite, kind 1 lands at x = 960 − 432 − 50 =
            // 478 and y = 540 − 284.2 − 50 ≈ 205.8.
            position = new Vector2(Gdx.graphics.width /2-Gdx.graphics.height /2.5f-onSprite.width /2,
                    Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
            toggleable = true;
            drawn = true;
        } else {
            if (kind == 2) {
                onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.profileImageAlt));
                onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);
                offSprite = onSprite;

                position = new Vector2(Gdx.graphics.width /2-onSprite.width /2, Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                drawn = true;
            } else {
                if (kind == 3) {
                    onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.webImageAlt));
                    onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);
                    offSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.webOpenedImage));
                    offSprite.setSize(offSprite.texture.getWidth() * 0.9f * scale, offSprite.texture.getHeight() * 0.9f * scale);

                    position = new Vector2(Gdx.graphics.width /2+Gdx.graphics.height /2.5f-onSprite.width /2,
                            Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                    toggleable = true;
                    drawn = true;
                } else {
                    if (kind == 4) {
                        onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.aboutImage));
                        onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);

                        // Kinds 4–6 hide at kind 1's spot and kinds 7–9 at kind 3's spot, so they
                        // rest under their head button; each shownPosition is a fixed fraction of
                        // the sprite away from the caller's offset.
                        hiddenPosition = new Vector2(Gdx.graphics.width /2-Gdx.graphics.height /2.5f-onSprite.width /2,
                                Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                        shownPosition = new Vector2(offset.x + onSprite.width * 0.12f, offset.y + onSprite.height * 1.2f);

                        position = new Vector2(hiddenPosition);
                    } else {
                        if (kind == 5) {//Music
                            onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.musicOnImage));
                            onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);
                            offSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.musicOffImage));
                            offSprite.setSize(offSprite.texture.getWidth() * 0.9f * scale, offSprite.texture.getHeight() * 0.9f * scale);

                            hiddenPosition = new Vector2(Gdx.graphics.width /2-Gdx.graphics.height /2.5f-onSprite.width /2,
                                    Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                            shownPosition = new Vector2(offset.x + onSprite.width * 0.94f, offset.y + onSprite.height * 0.84f);

                            position = new Vector2(hiddenPosition);
                            toggleable = true;
                        } else {
                            if (kind == 6) {//Sound
                                onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.soundOnImage));
                                onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);
                                offSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.soundOffImage));
                                offSprite.setSize(offSprite.texture.getWidth() * 0.9f * scale, offSprite.texture.getHeight() * 0.9f * scale);

                                hiddenPosition = new Vector2(Gdx.graphics.width /2-Gdx.graphics.height /2.5f-onSprite.width /2,
                                        Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                                shownPosition = new Vector2(offset.x + onSprite.width * 1.2f, offset.y - onSprite.height * 0.005f);

                                position = new Vector2(hiddenPosition);
                                toggleable = true;
                            } else {
                                if (kind == 7) {//Facebook
                                    onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.facebookImage));
                                    onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);

                                    hiddenPosition = new Vector2(Gdx.graphics.width /2+Gdx.graphics.height /2.5f-onSprite.width /2,
                                            Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                                    shownPosition = new Vector2(offset.x + onSprite.width * 0.12f, offset.y + onSprite.height * 1.2f);

                                    position = new Vector2(hiddenPosition);
                                } else {
                                    if (kind == 8) {//Twitter
                                        onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.twitterImage));
                                        onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);

                                        hiddenPosition = new Vector2(Gdx.graphics.width /2+Gdx.graphics.height /2.5f-onSprite.width /2,
                                                Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                                        shownPosition = new Vector2(offset.x - onSprite.width * 0.7f, offset.y + onSprite.height * 0.84f);

                                        position = new Vector2(hiddenPosition);
                                    } else {
                                        if (kind == 9) {//Rate
                                            onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.rateImage));
                                            onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);

                                            hiddenPosition = new Vector2(Gdx.graphics.width /2+Gdx.graphics.height /2.5f-onSprite.width /2,
                                                    Gdx.graphics.height /2-Gdx.graphics.height /3.8f-onSprite.height /2);
                                            shownPosition = new Vector2(offset.x - onSprite.width * 0.95f, offset.y - onSprite.height * 0.005f);

                                            position = new Vector2(hiddenPosition);
                                        } else {
                                            if (kind == 10) {//Left
                                                onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.leftImage));
                                                onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);

                                                // The arrows sit 0.4 of the screen height either
                                                // side of centre and h/5 above the middle; both
                                                // reuse onSprite as offSprite, as they never toggle.
                                                position = new Vector2(Gdx.graphics.width *0.5f-Gdx.graphics.height *0.4f-onSprite.width /2,
                                                        Gdx.graphics.height /2+Gdx.graphics.height /5-onSprite.height /2);
                                                offSprite = onSprite;
                                                drawn = true;
                                            } else {
                                                if (kind == 11) {//Right
                                                    onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.rightImage));
                                                    onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);

                                                    position = new Vector2(Gdx.graphics.width *0.5f+Gdx.graphics.height *0.4f-onSprite.width /2,
                                                            Gdx.graphics.height /2+Gdx.graphics.height /5-onSprite.height /2);
                                                    offSprite = onSprite;
                                                    drawn = true;
                                                } else {
                                                    if (kind == 12) {
                                                        onSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.playImage));
                                                        onSprite.setSize(onSprite.texture.getWidth() * 0.9f * scale, onSprite.texture.getHeight() * 0.9f * scale);

                                                        // The play button's two spots lie 0.08h left and
                                                        // right of centre, h/18 below the middle; on a
                                                        // 1080-high screen that is 86.4 each way, 172.8
                                                        // apart.
                                                        hiddenPosition = new Vector2(Gdx.graphics.width *0.5f-Gdx.graphics.height *0.08f-onSprite.width /2,
                                                        Gdx.graphics.height /2-onSprite.height /2-Gdx.graphics.height /18);
                                                        shownPosition = new Vector2(Gdx.graphics.width *0.5f+Gdx.graphics.height *0.08f-onSprite.width /2,
                                                                Gdx.graphics.height /2-onSprite.height /2-Gdx.graphics.height /18);

                                                        // Also refreshes GameApp.mode from preferences: mode
                                                        // 1 starts the button at hiddenPosition, any other
                                                        // mode at shownPosition, and touchDragged later
                                                        // moves it and saves the new mode.
                                                        GameApp.mode = GameApp.preferences.getPlayMode();
                                                        if (GameApp.mode == 1) {
                                                            position = new Vector2(hiddenPosition);
                                                        } else {
                                                            position = new Vector2(shownPosition);
                                                        }
                                                        offSprite = onSprite;
                                                        drawn = true;
                                                        dragged = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Loaded for any kind when either notice is pending, though only kind 2 draws it, and only
        // while MenuScreen.roomNotice holds.
        if (AssetPaths.saveManager.profile.hasShopNotice() || AssetPaths.saveManager.profile.hasStorageNotice()) {
            badge = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.newLogoImage));
            badge.setSize(badge.texture.getWidth()*scale, badge.texture.getHeight()*scale);
        }
        // buttonWidth and buttonHeight are read right after setSize, before any press offset;
        // setBounds keeps that size at the origin, and setPosition then moves the hit area to
        // position.
        this.setSize(onSprite.width, onSprite.height);
        buttonWidth = width;
        buttonHeight = height;
        setBounds(Gdx.graphics.width *0.0f, Gdx.graphics.height *0.00f, buttonWidth , buttonHeight);
        this.setPosition(position.x,position.y);

        // With counts[6] = 5 and items 0, 2 and 3 available, levelCount ends at 3.
        for (int i= 0;i<AssetPaths.saveManager.profile.counts[6];i++) {
            if (AssetPaths.saveManager.profile.isAvailable(6, i)) {levelCount++;}
        }
        // The listener gets the same scale, so its 1.0× and 0.9× resizes match the size chosen
        // here.
        addListener(new MenuButtonListener(this, kind, scale));
        // Only kinds 5 and 6 read their state from preferences; every other kind starts on and
        // shows onSprite.
        if (kind != 5 && kind != 6) {
            on = true;
        } else {
            if (kind == 5) {
                on = GameApp.preferences.getBoolean("music");
            } else {
                if (kind == 6) {
                    on = GameApp.preferences.getBoolean("sound");
                }
            }
        }
        if (on) {
            sprite = onSprite;
        } else {
            sprite = offSprite;
        }
    }

    /**
     * Rebuilds position from hiddenPosition on each call, so percentage is absolute rather than
     * added up: 0 gives the hidden spot, 1 the shown one, and with hidden x 478 and shown x 700,
     * 0.5 gives 589. It also moves the hit area, and needs both ends set, that is kinds 4–9 or 12.
     */
    public void slide(float percentage){
        position = new Vector2(hiddenPosition);
        position.lerp(shownPosition,percentage);
        this.setPosition(position.x,position.y);
    }

    /**
     * Brings the button to the front of the stage, so a head button (kinds 1–3) draws over and
     * is hit before the sub-buttons added after it, which rest hidden under it.
     */
    public void activate() {
        toFront();
    }

    /** Frees nothing of its own: its textures belong to GameApp.assets, which MenuScreen unloads. */
    public void dispose() {
    }

    /**
     * Left empty, so Actor's own action processing never runs and any Action added to this button
     * has no effect.
     */
    @Override
    public void act(float delta) {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Tints the shared batch with the actor colour times the parent alpha; the colour stays
        // set for whatever the batch draws next.
        batch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * parentAlpha);
        // for level selection if at first or last level then hide
        if (kind == 10) {
            // Arrows draw only when a move that way exists: with levelCount 3, the left arrow
            // hides at stagePosition 1 and the right one at 3. A hidden arrow still gets touches,
            // and the listener applies the same tests.
            if (GameApp.stagePosition > 1) {
                batch.draw(sprite, position.x, position.y, sprite.getWidth(), sprite.getHeight());
            }
        } else if (kind == 11) {
            if (GameApp.stagePosition < levelCount) {
                batch.draw(sprite, position.x, position.y, sprite.getWidth(), sprite.getHeight());
            }}
        else {
            batch.draw(sprite, position.x, position.y, sprite.getWidth(), sprite.getHeight());
        }


        // The badge is centred on a point LayoutMath derives from the sprite and position, with
        // half its size subtracted on each axis.
        if (kind == 2 && MenuScreen.roomNotice) {
            batch.draw(badge, app.util.LayoutMath.extendX(sprite, 0.5f, position.x) - badge.width * 0.5f,
                    app.util.LayoutMath.extendY(sprite, 0.9f, position.y) - badge.height * 0.5f, badge.width, badge.height);
        }
    }
}
