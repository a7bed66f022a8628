/*
 * Draws a storage board that slides between a spot above the screen and one near its middle, with
 * a formatted coin total, a panel chosen by the current tab and a fading message strip. act moves
 * progress toward 1 or 0 by a fixed step each frame, depending on setShown. It also sets the
 * shared RoomScreen.inStorage flag and places the actor by interpolating between the two end
 * points. draw renders nothing unless inStorage is set, and picks its panel from
 * RoomScreen.loadStep, category and confirmStep. The show...Tab methods and refreshPart must load
 * each sprite a panel reads before draw reaches it, and font, smallFont and shapeRenderer must be
 * assigned from outside, since the constructor never sets them.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import app.model.AnimatedSprite;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public final class ScoreHud extends Actor {
    /**
     * Multiplier applied to each texture's pixel size, so a sprite is drawn at its texture size
     * times this value; power-up and stage sprites take an extra 0.55 or 0.9 on top.
     */
    public final float scale;
    public final Sprite boardSprite;
    public final Sprite titleSprite;
    public final Sprite moneyBoxSprite;
    public final Sprite coinSprite;
    /**
     * These tab sprites stay null until a show...Tab method assigns them, and draw reads
     * previewBoxSprite, cupboardSprite and the slot sprites for categories 1 to 3 without a null
     * check.
     */
    public Sprite previewBoxSprite;
    public Sprite cupboardSprite;
    public Sprite[] powerUpSprites;
    public Sprite slotSprite;
    public Sprite lockedSlotSprite;
    public Sprite previewTitleSprite;
    /**
     * Filled by showStageTab with one sprite per entry up to profile maxCounts[6].
     */
    public Sprite[] stageSprites;
    public final AnimatedSprite[] boyParts;
    /**
     * Must be assigned, along with smallFont and shapeRenderer, before the first draw call.
     */
    public BitmapFont font;
    public BitmapFont smallFont;
    public ShapeRenderer shapeRenderer;
    /**
     * Shared by every text measurement in draw, so each setText overwrites the previous width and
     * height; a measurement must be used before the next setText.
     */
    public final GlyphLayout layout = new GlyphLayout();
    public final Vector2 startPos;
    public final Vector2 endPos;
    /**
     * act replaces this with a new Vector2 on every call, so a reference taken earlier keeps the
     * old position.
     */
    public Vector2 currentPos;
    public boolean fadingIn;
    /**
     * Fraction of the slide, from 0 at startPos to 1 at endPos. With speed 0.05 a full slide takes
     * about 20 act calls, whatever the frame time.
     */
    public float progress;
    /**
     * Seconds since showMessage; it advances only while message is non-empty.
     */
    public float messageTimer;
    public final float speed;
    /**
     * Already formatted by setCoins, so draw prints it without changes.
     */
    public String coinsText;
    public String message;

    /**
     * The four textures fetched here must already be loaded in GameApp.assets before the HUD is
     * built.
     */
    public ScoreHud(float windowScale) {
        scale = windowScale;
        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.boxImage);
        boardSprite = new Sprite(texture);
        boardSprite.setSize(boardSprite.texture.getWidth() * windowScale, boardSprite.texture.getHeight() * windowScale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.storageTitleImage);
        titleSprite = new Sprite(texture);
        titleSprite.setSize(titleSprite.texture.getWidth() * windowScale, titleSprite.texture.getHeight() * windowScale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.moneyBoxImage);
        moneyBoxSprite = new Sprite(texture);
        moneyBoxSprite.setSize(moneyBoxSprite.texture.getWidth() * windowScale, moneyBoxSprite.texture.getHeight() * windowScale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.coinImage);
        coinSprite = new Sprite(texture);
        coinSprite.setSize(coinSprite.texture.getWidth() * windowScale, coinSprite.texture.getHeight() * windowScale);
        // Each entry stays null until refreshPart fills it. The draw pass for categories 1 and 2 in
        // phase 3 reads all eight, so every index 0 to 7 must be set first.
        boyParts = new AnimatedSprite[8];
        // The board slides between a spot just above the screen and one near its middle.
        float x = Gdx.graphics.width / 2 - boardSprite.width / 2.0F;
        // The board's lower edge sits at half its height above the top of the screen, so it starts
        // fully hidden. With a 720 high screen and a 400 high board, y is 720 + 200 = 920.
        float y = Gdx.graphics.height + boardSprite.height / 2.0F;
        startPos = new Vector2(x, y);
        x = Gdx.graphics.width / 2 - boardSprite.width / 2.0F;
        // Centres the board at 47 percent of screen height. With the same numbers, 720 * 0.47 =
        // 338.4, minus 200 gives 138.4.
        y = Gdx.graphics.height * 0.47F - boardSprite.height / 2.0F;
        endPos = new Vector2(x, y);
        // A copy, so later changes to currentPos never touch startPos; progress 0 matches this
        // start.
        currentPos = new Vector2(startPos);
        progress = 0.0F;
        speed = 0.05F;
        coinsText = "0";
        message = "";
        setSize(boardSprite.width, boardSprite.height);
        // setBounds moves the actor to 0,0 while keeping the board size, so the next line must run
        // after it to put the actor at the start point.
        setBounds(0.0F, 0.0F, width, height);
        setPosition(currentPos.x, currentPos.y);
        addListener(new ActorTouchListener(this, 4));
    }

    /**
     * Returns the live object act last stored, not a copy.
     */
    public final Vector2 getCurrentPos() {
        return currentPos;
    }

    public final Sprite getPreviewTitleSprite() {
        return previewTitleSprite;
    }

    /**
     * Every init method replaces the shared previewBoxSprite, cupboardSprite or previewTitleSprite, so whichever
     * one ran last decides what is drawn.
     */
    public final void showHairAndEyeTab() {
        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxImage);
        previewBoxSprite = new Sprite(texture);
        previewBoxSprite.setSize(previewBoxSprite.texture.getWidth() * scale, previewBoxSprite.texture.getHeight() * scale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        cupboardSprite = new Sprite(texture);
        cupboardSprite.setSize(cupboardSprite.texture.getWidth() * scale, cupboardSprite.texture.getHeight() * scale);
    }

    /**
     * Loads the same two textures as showHairAndEyeTab, so after either call categories 1 and 2
     * draw the same panel.
     */
    public final void showClothAndShoeTab() {
        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxImage);
        previewBoxSprite = new Sprite(texture);
        previewBoxSprite.setSize(previewBoxSprite.texture.getWidth() * scale, previewBoxSprite.texture.getHeight() * scale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        cupboardSprite = new Sprite(texture);
        cupboardSprite.setSize(cupboardSprite.texture.getWidth() * scale, cupboardSprite.texture.getHeight() * scale);
    }

    /**
     * Also prepares the open and locked slot sprites and one sprite per power-up, which category 3
     * needs in draw.
     */
    public final void showPowerUpTab() {
        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxImage);
        previewBoxSprite = new Sprite(texture);
        previewBoxSprite.setSize(previewBoxSprite.texture.getWidth() * scale, previewBoxSprite.texture.getHeight() * scale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        cupboardSprite = new Sprite(texture);
        cupboardSprite.setSize(cupboardSprite.texture.getWidth() * scale, cupboardSprite.texture.getHeight() * scale);
        // The length comes from maxCounts[4], so powerUpImages needs at least that many entries.
        // Category 3 reads powerUpSprites[y] for y up to 5 whenever that slot is filled, so the
        // array must reach every filled slot.
        powerUpSprites = new Sprite[AssetPaths.saveManager.profile.maxCounts[4]];
        for(int i = 0; i < powerUpSprites.length; ++i) {
            texture = GameApp.assets.get(Texture.class, AssetPaths.powerUpImages[i]);
            powerUpSprites[i] = new Sprite(texture);
            // Power-ups are shrunk to 55 percent, so a 100 pixel texture at scale 1.5 becomes 82.5
            // pixels wide.
            powerUpSprites[i].setSize(powerUpSprites[i].texture.getWidth() * 0.55F * scale, powerUpSprites[i].texture.getHeight() * 0.55F * scale);
        }
        texture = GameApp.assets.get(Texture.class, AssetPaths.powerUpSlotImage);
        slotSprite = new Sprite(texture);
        slotSprite.setSize(slotSprite.texture.getWidth() * scale, slotSprite.texture.getHeight() * scale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.powerUpSlotLockedImage);
        lockedSlotSprite = new Sprite(texture);
        lockedSlotSprite.setSize(lockedSlotSprite.texture.getWidth() * scale, lockedSlotSprite.texture.getHeight() * scale);
    }

    /**
     * Replaces previewTitleSprite and cupboardSprite but leaves previewBoxSprite as the last tab
     * left it.
     */
    public final void showStageTab() {
        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxTitleImage);
        previewTitleSprite = new Sprite(texture);
        previewTitleSprite.setSize(previewTitleSprite.texture.getWidth() * scale, previewTitleSprite.texture.getHeight() * scale);
        texture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        cupboardSprite = new Sprite(texture);
        cupboardSprite.setSize(cupboardSprite.texture.getWidth() * scale, cupboardSprite.texture.getHeight() * scale);
        // stageImages needs at least maxCounts[6] entries, or the loop indexes past its end.
        stageSprites = new Sprite[AssetPaths.saveManager.profile.maxCounts[6]];

        for(int i = 0; i < stageSprites.length; ++i) {
            texture = GameApp.assets.get(Texture.class, AssetPaths.stageImages[i]);
            stageSprites[i] = new Sprite(texture);
            stageSprites[i].setSize(stageSprites[i].texture.getWidth() * 0.9F * scale, stageSprites[i].texture.getHeight() * 0.9F * scale);
        }

    }

    /**
     * index must lie in 0 to 7, the length of boyParts.
     */
    public final void refreshPart(int index) {
        // The same index picks the slot and is passed to the AnimatedSprite constructor, so slot i
        // always holds the part built for i; any earlier part in that slot is replaced.
        AnimatedSprite sprite = new AnimatedSprite(4, 6, 24, 1, true, index, false);
        boyParts[index] = sprite;
    }

    public final void showMessage(String text) {
        // Resetting the timer restarts the fade from zero even when a message is already on
        // screen. Passing the literal "" hides the strip, since act and draw test message against
        // "".
        message = text;
        messageTimer = 0.0F;
    }

    // Formats the score with a dot between each group of three digits.
    public final void setCoins(int score) {
        String temp = "" + score;
        // Walks the digits from the last one leftwards, prepending each, so dots count groups from
        // the right. 1234567 gives "1.234.567", and 999 gives "999", because a dot is added only
        // before a fourth digit.
        int i = temp.length() - 1;
        int threeDigitCounter = 0;
        String result = "";

        for(; i >= 0; --i) {
            if (threeDigitCounter == 3) {
                result = "." + result;
                threeDigitCounter = 0;
            }

            result = temp.charAt(i) + result;
            ++threeDigitCounter;
        }

        coinsText = result == "" ? "0" : result;
    }

    public final void setShown(boolean fadeIn) {
        // Sets only the target; the board moves over later act calls.
        fadingIn = fadeIn;
    }

    @Override
    public final void act(float delta) {
        if (fadingIn) {
            if (progress < 1.0F) {
                // The clamp to 1 happens on the call after the threshold is passed, so progress
                // may sit just past 1 for one frame.
                progress += speed;
                // Set on every rising step so draw starts showing the board on the first frame of
                // the slide-in.
                RoomScreen.inStorage = true;
            } else {
                progress = 1.0F;
            }
        } else if (progress > 0.0F) {
            progress -= speed;
        } else {
            progress = 0.0F;
            // Cleared only once progress reaches 0, so the board keeps drawing during its whole
            // slide-out.
            RoomScreen.inStorage = false;
        }

        // The timer stops while no message is shown; draw clears the message and resets the timer
        // after 4.5 seconds.
        if (message != "") {
            messageTimer += delta;
        }

        // Rebuilt from startPos each call rather than stepped, so the position depends only on
        // progress. With progress 0.5 and the numbers above, y = 920 + (138.4 - 920) * 0.5 =
        // 529.2.
        currentPos = new Vector2(startPos);
        currentPos.lerp(endPos, progress);
        setPosition(currentPos.x, currentPos.y);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Every sprite drawn below through the batch takes this tint, the actor colour with its
        // alpha scaled by the parent's.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        if (RoomScreen.inStorage) {
            batch.draw(boardSprite, currentPos.x, currentPos.y, boardSprite.width, boardSprite.height);
            // The title's centre sits at 98 percent of the board height, so half of it overhangs
            // the top edge.
            batch.draw(titleSprite, currentPos.x + boardSprite.width / 2.0F - titleSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.98F - titleSprite.height / 2.0F, titleSprite.width, titleSprite.height);
            batch.draw(moneyBoxSprite, currentPos.x + boardSprite.width * 0.205F - moneyBoxSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.855F - moneyBoxSprite.height / 2.0F, moneyBoxSprite.width, moneyBoxSprite.height);
            // Coin at 10 percent of board width, next to the money box centred at 20.5 percent,
            // both on the 85.5 percent line.
            batch.draw(coinSprite, currentPos.x + boardSprite.width * 0.1F - coinSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.855F - coinSprite.height / 2.0F, coinSprite.width, coinSprite.height);
            font.setColor(Color.WHITE);
            layout.setText(font, coinsText);
            // Subtracting layout.width right-aligns the total at 33 percent of board width, so
            // longer numbers grow to the left.
            font.draw(batch, layout, currentPos.x + boardSprite.width * 0.33F - layout.width, currentPos.y + boardSprite.height * 0.875F);
            font.setColor(Color.BLACK);
            layout.setText(font, coinsText);
            // The black copy is drawn one design unit left and up from the white one and on top of
            // it, leaving the white as an edge. With designHeight 768 the offset is 1 pixel.
            font.draw(batch, layout, currentPos.x + boardSprite.width * 0.33F - GameApp.designHeight / 768.0F - layout.width, currentPos.y + boardSprite.height * 0.875F + GameApp.designHeight / 768.0F);
            // Any step other than 3 shows only the loading text over the board.
            if (RoomScreen.loadStep == 3) {
                if (RoomScreen.category == 1) {
                    batch.draw(previewBoxSprite, currentPos.x + boardSprite.width * 0.205F - previewBoxSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.43F - previewBoxSprite.height / 2.0F, previewBoxSprite.width, previewBoxSprite.height);
                    batch.draw(cupboardSprite, currentPos.x + boardSprite.width * 0.665F - cupboardSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.43F - cupboardSprite.height / 2.0F, cupboardSprite.width, cupboardSprite.height);
                    // The character preview appears only at this confirm step; otherwise just the
                    // two boxes are drawn.
                    if (RoomScreen.confirmStep == 3) {
                        // The batch must end before the shape renderer begins, and blending is
                        // enabled so the 0.7 alpha grey shows as a translucent shadow; the batch
                        // is restarted after.
                        batch.end();
                        Gdx.gl.glEnable(GL20.GL_BLEND);
                        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                        shapeRenderer.setColor(0.5F, 0.5F, 0.5F, 0.7F);
                        // ellipse takes its lower-left corner, so half the size is subtracted to
                        // centre a shadow 15 percent wide and 2 percent high at 20.5 and 28.5
                        // percent of the board.
                        shapeRenderer.ellipse(currentPos.x + boardSprite.width * 0.205F - boardSprite.width * 0.15F * 0.5F, currentPos.y + boardSprite.height * 0.285F - boardSprite.height * 0.02F * 0.5F, boardSprite.width * 0.15F, boardSprite.height * 0.02F);
                        shapeRenderer.end();
                        Gdx.gl.glDisable(GL20.GL_BLEND);
                        batch.begin();

                        // Parts are drawn in index order, so a higher index covers a lower one;
                        // each is centred at the same point above the shadow.
                        for(int i = 0; i < boyParts.length; ++i) {
                            Sprite partSprite = boyParts[i].currentSprite;
                            batch.draw(partSprite, currentPos.x + boardSprite.width * 0.205F - partSprite.width * 0.5F, currentPos.y + boardSprite.height * 0.5F - partSprite.height * 0.5F, partSprite.width, partSprite.height);
                        }
                    }
                } else {
                    int openSlots;
                    String filledSlots;
                    int x;
                    int y;
                    Sprite sprite;
                    // Draws the same boxes, shadow and character as category 1.
                    if (RoomScreen.category == 2) {
                        batch.draw(previewBoxSprite, currentPos.x + boardSprite.width * 0.205F - previewBoxSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.43F - previewBoxSprite.height / 2.0F, previewBoxSprite.width, previewBoxSprite.height);
                        batch.draw(cupboardSprite, currentPos.x + boardSprite.width * 0.665F - cupboardSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.43F - cupboardSprite.height / 2.0F, cupboardSprite.width, cupboardSprite.height);
                        if (RoomScreen.confirmStep == 3) {
                            batch.end();
                            Gdx.gl.glEnable(GL20.GL_BLEND);
                            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                            shapeRenderer.setColor(0.5F, 0.5F, 0.5F, 0.7F);
                            shapeRenderer.ellipse(currentPos.x + boardSprite.width * 0.205F - boardSprite.width * 0.15F * 0.5F, currentPos.y + boardSprite.height * 0.285F - boardSprite.height * 0.02F * 0.5F, boardSprite.width * 0.15F, boardSprite.height * 0.02F);
                            shapeRenderer.end();
                            Gdx.gl.glDisable(GL20.GL_BLEND);
                            batch.begin();

                            for(int i = 0; i < boyParts.length; ++i) {
                                Sprite partSprite = boyParts[i].currentSprite;
                                batch.draw(partSprite, currentPos.x + boardSprite.width * 0.205F - partSprite.width * 0.5F, currentPos.y + boardSprite.height * 0.5F - partSprite.height * 0.5F, partSprite.width, partSprite.height);
                            }
                        }
                    } else if (RoomScreen.category == 3) {
                        batch.draw(previewBoxSprite, currentPos.x + boardSprite.width * 0.205F - previewBoxSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.43F - previewBoxSprite.height / 2.0F, previewBoxSprite.width, previewBoxSprite.height);
                        // Cells with an index below this value use slotSprite, and the rest use
                        // lockedSlotSprite.
                        openSlots = AssetPaths.saveManager.profile.getItem(7, 0).count;
                        filledSlots = "";

                        // One character per slot: '1' when the slot holds something.
                        for(x = 0; x < 6; ++x) {
                            if (RoomScreen.chosenNumbers[x] != -1) {
                                filledSlots = filledSlots + "1";
                            } else {
                                filledSlots = filledSlots + "0";
                            }
                        }

                        // x counts the items drawn so far, y walks the six cells.
                        x = 0;
                        // Six cells in two columns of three. y / 3 picks the column and y % 3 the
                        // row, so y = 4 lands in column 1, row 1. Both branches take their spacing
                        // from lockedSlotSprite's size, so changing that sprite moves every cell.
                        for(y = 0; y < 6; ++y) {
                            if (y < openSlots) {
                                sprite = slotSprite;
                                // This branch sizes the open sprite from its own width but places
                                // it on the grid with lockedSlotSprite's size.
                                batch.draw(sprite, currentPos.x + boardSprite.width * 0.137F - lockedSlotSprite.width / 2.0F + lockedSlotSprite.width * 1.005F * (y / 3), currentPos.y + boardSprite.height * 0.66F - lockedSlotSprite.height / 2.0F - lockedSlotSprite.height * 1.06F * (y % 3), sprite.width, sprite.height);
                            } else {
                                sprite = lockedSlotSprite;
                                batch.draw(sprite, currentPos.x + boardSprite.width * 0.137F - sprite.width / 2.0F + sprite.width * 1.005F * (y / 3), currentPos.y + boardSprite.height * 0.66F - sprite.height / 2.0F - sprite.height * 1.06F * (y % 3), sprite.width, sprite.height);
                            }

                            // Items are packed by x, not y. If only slots 0 and 3 are filled,
                            // their sprites go in grid positions 0 and 1, but each still uses
                            // powerUpSprites of its own slot.
                            if (filledSlots.charAt(y) == '1') {
                                sprite = powerUpSprites[y];
                                // Items are spaced by their own size, 1.18 of width per column and
                                // 1.37 of height per row, not by the slot size, so they do not
                                // line up exactly with the cells unless the sizes agree.
                                batch.draw(sprite, currentPos.x + boardSprite.width * 0.137F - sprite.getWidth() / 2.0F + powerUpSprites[y].getWidth() * 1.18F * (x / 3), currentPos.y + boardSprite.height * 0.66F - sprite.getHeight() / 2.0F - powerUpSprites[y].getHeight() * 1.37F * (x % 3), powerUpSprites[y].getWidth(), powerUpSprites[y].getHeight());
                                ++x;
                            }
                        }

                        // Drawn after the slot grid and before the labels, so the labels sit on
                        // top of the cupboard.
                        batch.draw(cupboardSprite, currentPos.x + boardSprite.width * 0.665F - cupboardSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.43F - cupboardSprite.height / 2.0F, cupboardSprite.width, cupboardSprite.height);

                        // One label per owned power-up in two columns: y % 2 picks the column and
                        // y / 2 the row. For y = 3 the text starts at 0.55 + 0.228 of board width
                        // and 0.68 - 0.227 of board height. The button index skips
                        // placeholderCount plus controlButtonCount entries to reach the first item
                        // button.
                        for(y = 0; y < AssetPaths.saveManager.profile.counts[4]; ++y) {
                            smallFont.setColor(Color.WHITE);
                            smallFont.draw(batch, RoomScreen.storageItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + y].label + "\n(" + RoomScreen.storageItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + y].count + ")", currentPos.x + boardSprite.width * 0.55F + boardSprite.width * 0.228F * (y % 2), currentPos.y + boardSprite.height * 0.68F - boardSprite.height * (0.227F * (y / 2)), boardSprite.width * 0.13F, Align.left);
                            smallFont.setColor(Color.BLACK);
                            // Same shadowed-text trick as the coin total, black offset by one
                            // design unit and drawn on top.
                            smallFont.draw(batch, RoomScreen.storageItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + y].label + "\n(" + RoomScreen.storageItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + y].count + ")", currentPos.x + boardSprite.width * 0.55F + boardSprite.width * 0.228F * (y % 2) - GameApp.designHeight / 768.0F, currentPos.y + boardSprite.height * 0.68F - boardSprite.height * (0.227F * (y / 2)) + GameApp.designHeight / 768.0F, boardSprite.width * 0.13F, Align.left);
                        }
                    } else if (RoomScreen.category == 5) {
                        // Stage tab: only the cupboard, centred across the board; categories other
                        // than 1, 2, 3 and 5 draw no panel.
                        batch.draw(cupboardSprite, currentPos.x + boardSprite.width * 0.5F - cupboardSprite.width / 2.0F, currentPos.y + boardSprite.height * 0.43F - cupboardSprite.height / 2.0F, cupboardSprite.width, cupboardSprite.height);
                    }
                }
            } else {
                font.setColor(Color.WHITE);
                layout.setText(font, "Loading...");
                font.draw(batch, layout, currentPos.x + boardSprite.width * 0.5F - layout.width * 0.5F, currentPos.y + boardSprite.height * 0.5F - layout.height * 0.5F);
            }

            float alpha;
            if (message != "") {
                // Fade in for half a second, hold, then fade out and clear the message.
                if (messageTimer < 0.5F) {
                    // Alpha is the faded fraction; at 0.25 seconds it is 0.5, and at 4.2 seconds
                    // the fade-out branch gives (4.5 - 4.2) * 2 = 0.6.
                    alpha = messageTimer * 2.0F;
                } else if (messageTimer >= 0.5F && messageTimer < 4.0F) {
                    alpha = 1.0F;
                } else if (messageTimer >= 4.0F && messageTimer < 4.5F) {
                    alpha = (4.5F - messageTimer) * 2.0F;
                } else {
                    if (messageTimer >= 4.5F) {
                        // The clear happens here in draw, not in act; the frame that clears it
                        // still draws the strip with alpha 0.
                        messageTimer = 0.0F;
                        message = "";
                    }

                    alpha = 0.0F;
                }

                layout.setText(smallFont, message);
                // The strip is as wide as the text plus 5 percent of screen height and 5 percent
                // of screen height tall; on a 720 high screen that adds 36 pixels each way.
                float bgWidth = layout.width + Gdx.graphics.height * 0.05F;
                float bgHeight = Gdx.graphics.height * 0.05F;
                batch.end();
                Gdx.gl.glEnable(GL20.GL_BLEND);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                shapeRenderer.setColor(0.0F, 0.0F, 0.0F, alpha);
                // The strip is centred horizontally and at one fourteenth of screen height, about
                // 51 pixels up on a 720 high screen.
                shapeRenderer.rect(Gdx.graphics.width / 2 - bgWidth / 2.0F, Gdx.graphics.height / 14 - bgHeight / 2.0F, bgWidth, bgHeight);
                shapeRenderer.end();
                shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
                // The grey outline fades with the same alpha as the black fill.
                shapeRenderer.setColor(0.5F, 0.5F, 0.5F, alpha);
                shapeRenderer.rect(Gdx.graphics.width / 2 - bgWidth / 2.0F, Gdx.graphics.height / 14 - bgHeight / 2.0F, bgWidth, bgHeight);
                shapeRenderer.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);
                batch.begin();
                // smallFont keeps this faded colour afterwards; category 3 sets white and black
                // again before each of its labels.
                smallFont.setColor(1.0F, 1.0F, 1.0F, alpha);
                layout.setText(smallFont, message);
                // Font drawing takes y as the top of the text, so adding half the text height
                // centres it on the strip's midline.
                smallFont.draw(batch, layout, Gdx.graphics.width / 2 - layout.width / 2.0F, Gdx.graphics.height / 14 + layout.height / 2.0F);
            }
        }

    }
}
