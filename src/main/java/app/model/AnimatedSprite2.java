/*
 * Plays a looping ten-frame animation cut from one of the revival spritesheets and counts how many
 * times it reaches its final frame. The caller sets stateTime with setStateTime and then calls
 * update. update rebuilds sprite from the frame for that time and bumps cycleCount, and
 * resetCycleCount clears the count.
 */
package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public final class AnimatedSprite2 {
    // Properties
    public final Texture texture;
    public final TextureRegion[] frames;
    public final Animation animation;
    public final int frameWidth, frameHeight;
    public float stateTime;
    public int cycleCount;
    public int lastFrame;
    public Vector2 position;
    public Sprite sprite;

    // Constructor
    public AnimatedSprite2(Vector2 spawnPosition, int v) {
        this.position = spawnPosition;
        // v is one-based: v = 1 loads revivalImages[0], so v must be at least 1.
        this.texture = GameApp.assets.get(AssetPaths.revivalImages[v - 1], Texture.class);
        int i = 0;

        // Divide the spritesheet into frames
        TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / 5, texture.getHeight() / 2);
        // The sheet is read as 5 columns by 2 rows, row by row, so frames 0-4 come from the top
        // row and frames 5-9 from the bottom row.
        frames = new TextureRegion[5 * 2];

        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 5; c++) {
                frames[i++] = tmp[r][c];
                if (i == 10) break;
            }
            if (i == 10) break;
        }

        // Create the animation
        this.animation = new Animation(0.04f, frames);
        // LOOP wraps the frame index, so ten frames at 0.04 seconds each give a 0.4 second cycle
        // that restarts at frame 0.
        this.animation.setPlayMode(Animation.PlayMode.LOOP);

        frameWidth = (texture.getWidth() / 5);
        frameHeight = (texture.getHeight() / 2);

        sprite = new Sprite(frames[0]);
        sprite.setSize((Gdx.graphics.getWidth() / GameApp.designWidth) * frameWidth, (Gdx.graphics.getWidth() / GameApp.designWidth) * frameHeight);

        stateTime = 0f;
        cycleCount = 0;
        // -1 matches no frame index, so the first update always records a change of frame.
        lastFrame = -1;
    }

    // Methods
    public int getCycleCount() { return this.cycleCount; }
    public Vector2 getPosition() { return this.position; }
    public Sprite getSprite() { return this.sprite; }
    public float getStateTime() { return this.stateTime; }

    public void resetCycleCount() { cycleCount = 0; }
    public void setStateTime(float t) { this.stateTime = t; }

    /**
     * update never advances stateTime itself; if the caller does not set a new time first, the
     * same frame is shown again.
     */
    public void update() {
        // Update the animation frame based on time
        TextureRegion currentFrame = animation.getKeyFrame(stateTime);

        sprite = new Sprite(currentFrame);
        sprite.setSize((Gdx.graphics.getWidth() / GameApp.designWidth) * frameWidth, (Gdx.graphics.getWidth() / GameApp.designWidth) * frameHeight);

        // Increment cycleCount when the last frame is reached
        if (lastFrame != animation.getKeyFrameIndex(stateTime)) {
            lastFrame = animation.getKeyFrameIndex(stateTime);

            if (animation.getKeyFrameIndex(stateTime) == 9) {
                cycleCount++;
            }
        }
    }
}
