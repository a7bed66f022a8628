/*
 * Carries out presses on a MenuButton, branching on the button's kind, passed in as action.
 * touchDown queues a click sound and swells the sprite, touchDragged lets the play button (kind
 * 12) switch play mode with a horizontal swipe, and touchUp restores the look, flips toggleable
 * buttons and then does the kind's job: saving music or sound, raising MenuScreen flags, opening
 * an outside page, or stepping the stage selection. Work is passed to MenuScreen and GameApp
 * through static fields and saved through GameApp.preferences.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.vorsz.jump4love.AndroidLauncher;
import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.MenuScreen;

public final class MenuButtonListener extends InputListener {

    /**
     * The button is changed in place: its sprite, position, on flag and dragged flag.
     */
    public final MenuButton button;
    public final float scale;
    /**
     * Equals the button's kind; scale matches the one the button sized itself with.
     */
    public final int action;

    public MenuButtonListener(MenuButton button, int action, float scale) {
        this.button = button;
        this.action = action;
        this.scale = scale;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int butt) {
        // Arrow kinds queue the click sound only when the move touchUp would make is possible;
        // every other kind always queues it.
        if (action == 10) {
            if (!MenuScreen.stageSliding) {
                if (GameApp.stagePosition > 1) {
                    MenuScreen.buttonSoundPending = true;
                }
            }
        } else {
            if (action == 11) {
                if (!MenuScreen.stageSliding) {
                    if (GameApp.stagePosition < button.levelCount) {
                        MenuScreen.buttonSoundPending = true;
                    }
                }
            } else {
                if (action == 12) {
                    // Start of a possible swipe, measured against in touchDragged.
                    button.touchStartX = x;
                    MenuScreen.buttonSoundPending = true;
                } else {
                    MenuScreen.buttonSoundPending = true;
                }
            }
        }
        // Pressed look: sprite.setSize gets 1.0×scale here and 0.9×scale on release. The position moves
        // back by 5% of the button size, and touchUp adds the same amount back, so the two shifts must
        // stay paired.
        if (button.drawn) {
            button.sprite.setSize(button.sprite.texture.getWidth() * scale, button.sprite.texture.getHeight() * scale);
            button.position.x -= button.buttonWidth * 0.05f;
            button.position.y -= button.buttonHeight * 0.05f;
        }
        // Returning true claims the touch, so scene2d sends this pointer's drag and release to
        // this listener, for hidden buttons too.
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (action == 12) {
            final float touchStartX = button.touchStartX;
            // Actor size, which equals buttonWidth and buttonHeight, so the 5% offset below
            // matches what touchDown subtracted.
            final float height = button.height;
            final float width = button.width;
            // a horizontal swipe of 120 units switches the player mode
            if (x >= touchStartX+120f && GameApp.mode == 1) {
                // setPosition moves the hit area to the new spot, while position takes the 5%
                // press offset, because the finger is still down and touchUp will add it back.
                button.setPosition(button.shownPosition.x, button.shownPosition.y);
                button.position = new Vector2(button.shownPosition.x -width *0.05f,button.shownPosition.y-height*0.05f);
                // The new mode is saved and flushed at once; dragged then keeps this release from
                // requesting play.
                GameApp.mode = 2;
                GameApp.preferences.putPlayMode(2);
                GameApp.preferences.flush();
                button.dragged = true;
            } else {
                if (x <= touchStartX -120f && GameApp.mode == 2) {
                    button.setPosition(button.hiddenPosition.x, button.hiddenPosition.y);
                    button.position = new Vector2(button.hiddenPosition.x -width *0.05f,button.hiddenPosition.y-height*0.05f);
                    GameApp.mode = 1;
                    GameApp.preferences.putPlayMode(1);//play mode
                    // save
                    GameApp.preferences.flush();
                    button.dragged = true;
                }
            }
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int butt) {
        // Only a drawn button reacts on release: hidden sub-buttons neither toggle nor act, and
        // skip the offset, just as in touchDown.
        if (button.drawn) {
            // The resize comes before the swap, so it restores the sprite that was pressed; the
            // other sprite keeps its 0.9 size from construction.
            button.sprite.setSize(button.sprite.texture.getWidth() * 0.9f * scale, button.sprite.texture.getHeight() * 0.9f * scale);
            if (button.on && button.toggleable) {
                button.sprite = button.offSprite;
                button.on = !button.on;
            } else {
                if (!button.on && button.toggleable) {
                    button.sprite = button.onSprite;
                    button.on = !button.on;
                }
            }
            button.position.x += button.buttonWidth * 0.05f;
            button.position.y += button.buttonHeight * 0.05f;

            // The new on value goes straight to its key, so turning music off stores "music" as
            // false, and flush writes it out.
            if (action == 5 || action == 6) {
                if (action == 5 && button.on) {
                    GameApp.preferences.putBoolean("music", true);
                } else if (action == 5 && !button.on) {
                    GameApp.preferences.putBoolean("music", false);
                }
                if (action == 6 && button.on) {
                    GameApp.preferences.putBoolean("sound", true);
                } else if (action == 6 && !button.on) {
                    GameApp.preferences.putBoolean("sound", false);
                }
                // save
                GameApp.preferences.flush();

            } else {
                if (action == 4) {
                    MenuScreen.loadCredits = true;
                } else {
                    if (action == 2) {
                        MenuScreen.roomRequested = true;
                    } else {
                        if (action == 7) {
                            // GameApp.host must be the AndroidLauncher; the app link is tried
                            // first, and if startActivity throws, as it does when nothing handles
                            // that scheme, the web address opens instead.
                            final AndroidLauncher launcher = (AndroidLauncher) GameApp.host;
                            try {
                                launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/example-page/")));
                            } catch (Exception e) {
                                launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://www.facebook.com/example-page/")));
                            }
                        } else {
                            if (action == 8) {
                                // Same fallback as kind 7: the app link first, the web page if
                                // startActivity throws.
                                final AndroidLauncher launcher = (AndroidLauncher) GameApp.host;
                                try {
                                    launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("twitter://user?screen_name=example_user")));
                                } catch (Exception e) {
                                    launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://twitter.com/example_user")));
                                }
                            } else {
                                if (action == 9) {
                                    Gdx.app.getType();
                                    // Opens the store page through libGDX's Net, with no fallback.
                                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.game");
                                } else {
                                    if (action == 10) {
                                        int val;
                                        // Guarded as in touchDown: nothing happens while a slide
                                        // runs or at the first position.
                                        if (!MenuScreen.stageSliding) {
                                            if (GameApp.stagePosition > 1) {
                                                // levels[6] holds the current item as a 1-based
                                                // index; val starts at its 0-based index and the
                                                // do-while steps back at least once, skipping
                                                // unavailable items. With levels[6] = 5, item 3
                                                // unavailable and item 2 available, val ends at 2,
                                                // levels[6] becomes 3, and stagePosition drops by
                                                // one, as it counts available items only.
                                                val = AssetPaths.saveManager.profile.levels[6] - 1;
                                                do {
                                                    val--;
                                                } while (!AssetPaths.saveManager.profile.isAvailable(6, val));
                                                GameApp.stagePosition -= 1;
                                                AssetPaths.saveManager.profile.levels[6] = val + 1;
                                                // The lowercased item name picks the background
                                                // folder for the next building image.
                                                GameApp.stageName = AssetPaths.saveManager.profile.getItem(6, val).name.toLowerCase();
                                                AssetPaths.nextBuildingImage = "image/" + GameApp.imageFolder + "/background/" + GameApp.stageName + "/Building.png";
                                                GameApp.assets.load(Texture.class, AssetPaths.nextBuildingImage);
                                                // finishLoading blocks until every queued asset is
                                                // loaded, so the new image is in the manager before
                                                // stageSliding is raised.
                                                GameApp.assets.finishLoading();
                                                // stageSliding blocks further arrow moves until it
                                                // is cleared; side gives the slide direction, -1
                                                // here and 1 for the right arrow.
                                                MenuScreen.stageSliding = true;
                                                MenuScreen.side = -1;
                                            }
                                        }
                                    } else {
                                        if (action == 11) {
                                            int val;
                                            if (!MenuScreen.stageSliding) {
                                                if (GameApp.stagePosition < button.levelCount) {
                                                    // Mirror of the left arrow: val steps forward past
                                                    // unavailable items to the next available one.
                                                    val = AssetPaths.saveManager.profile.levels[6] - 1;
                                                    do {
                                                        val++;
                                                    } while (!AssetPaths.saveManager.profile.isAvailable(6, val));
                                                    GameApp.stagePosition += 1;
                                                    AssetPaths.saveManager.profile.levels[6] = val + 1;
                                                    GameApp.stageName = AssetPaths.saveManager.profile.getItem(6, val).name.toLowerCase();
                                                    AssetPaths.nextBuildingImage = "image/" + GameApp.imageFolder + "/background/" + GameApp.stageName + "/Building.png";
                                                    GameApp.assets.load(Texture.class, AssetPaths.nextBuildingImage);
                                                    GameApp.assets.finishLoading();
                                                    MenuScreen.stageSliding = true;
                                                    MenuScreen.side = 1;
                                                }
                                            }
                                        } else {
                                            if (action == 12) {
                                                // A press that switched mode by swiping does not
                                                // start play; dragged is cleared either way, ready
                                                // for the next press.
                                                if (!button.dragged) {
                                                    MenuScreen.playRequested = true;
                                                }
                                                button.dragged = false;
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
