/*
 * Cuts one boy-part texture, chosen by pose and part, into an animation and hands out a sprite of
 * the current frame. The constructor splits the texture into equal cells, builds a libGDX
 * Animation that either loops or plays once, and sizes a first sprite. update replaces that sprite
 * with a fresh one for the given time, resizes it by the same rules, and tracks the frame index to
 * count completed loops. A separate blink sprite is sized alongside it only for pose 1 in scaled
 * mode, and always in unscaled mode.
 */
package app.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.asset.AssetPaths;
import app.asset.GameApp;

/**
 * Animation cut from a sheet of rows by columns, taking the first frameCount cells row by row at
 * 0.3 s per frame; pose is 1-based and part 0-based in boyPartImages.
 */
public final class AnimatedSprite {
    public final int frameCount;
    public final int pose;
    public final int part;
    public final boolean scaled;
    /**
     * Stays 0 for a non-looping animation, whose key frame index never returns to 0 after the
     * start.
     */
    public int loopCount;
    /**
     * The last key frame index that update saw. It starts at 0, matching frame 0, so the opening
     * frame is not counted as a wrap.
     */
    public int frameIndex;
    public final Texture texture;
    public final TextureRegion[] frames;
    public final Animation animation;
    public final int frameWidth;
    public final int frameHeight;
    public Sprite currentSprite;
    public final Sprite blinkSprite;

    public final Sprite getSprite() {
        return this.currentSprite;
    }

    public final void update(float delta) {
        // The argument is used as the animation's state time, so callers pass total elapsed time
        // rather than a per-frame delta; a new Sprite is made on every call.
        this.currentSprite = new Sprite(animation.getKeyFrame(delta));

        // The 0.4 factor is cut to whole pixels before dividing by 32: a 100-pixel frame gives
        // 1.25, a 99-pixel frame 39 / 32 = 1.21875. Only pose 1 resizes the blink sprite here.
        if (scaled){
            if (pose == 1) {
                currentSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
                blinkSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }
            else if( (pose == 3 && (part == 1 || part == 3 || part == 5))){
                currentSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }
            else if( pose == 4 && (part == 1 || part == 2 || part == 3 || part == 5)){
                currentSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }
            else if( pose == 6 && (part == 1 || part == 3)){
                currentSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }else{
                currentSprite.setSize(frameWidth / 32.0f, frameHeight / 32.0f);
            }
        }else{
            // Scales by the ratio of Gdx.graphics.height to designWidth; when the two are equal, the size stays
            // the frame size in pixels.
            currentSprite.setSize((float)frameWidth*((float)Gdx.graphics.height/(float)GameApp.designWidth), (float)frameHeight*((float)Gdx.graphics.height/(float)GameApp.designWidth));
            blinkSprite.setSize((float)frameWidth*((float)Gdx.graphics.height/(float)GameApp.designWidth), (float)frameHeight*((float)Gdx.graphics.height/(float)GameApp.designWidth));
        }

        // count a completed loop each time the animation wraps back to frame 0
        if(frameIndex!= animation.getKeyFrameIndex(delta)){
            frameIndex=animation.getKeyFrameIndex(delta);
            if(frameIndex==0)
                ++loopCount;
        }
    }

    public AnimatedSprite(int rows, int columns, int frameCount, int pose, boolean loop, int part, boolean scaled) {
        super();
        this.frameCount = frameCount;
        this.pose = pose;
        this.part = part;
        this.scaled = scaled;
        this.loopCount = 0;
        this.frameIndex = 0;

        // pose is shifted down by one before indexing, so pose 0 gives index -1 and throws
        // ArrayIndexOutOfBoundsException.
        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.boyPartImages[pose - 1][part]);
        this.texture = texture;

        // Cell size uses integer division, so a texture 1000 pixels wide with 3 columns gives
        // 333-pixel cells and leaves out the last pixel column. frameWidth and frameHeight below
        // repeat the same division.
        TextureRegion[][] tmpFrames = TextureRegion.split(this.texture, this.texture.getWidth() / columns, this.texture.getHeight() / rows);
        this.frames = new TextureRegion[this.frameCount];

        // Copies cells row by row and stops at frameCount; frameCount must be at least 1, and if
        // frameCount exceeds rows * columns the trailing frames stay null.
        int index=-1;
        for (int i=0; i<rows;++i){
            for(int j=0;j<columns;++j){
                ++index;
                this.frames[index] = tmpFrames[i][j];
                if (index==this.frameCount-1)
                    break;
            }
            if (index==this.frameCount-1)
                break;
        }

        this.animation = new Animation(0.3F, this.frames);
        // NORMAL holds the last frame once time passes frameCount x 0.3 s, while LOOP wraps back
        // to frame 0.
        if(!loop) {
            this.animation.playMode = Animation.PlayMode.NORMAL;
        }else{
            this.animation.playMode = Animation.PlayMode.LOOP;
        }

        this.frameWidth = this.texture.getWidth() / columns;
        this.frameHeight = this.texture.getHeight() / rows;
        // Starts on frame 0 so that getSprite returns a sized sprite before the first update.
        this.currentSprite = new Sprite(frames[0]);
        this.blinkSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.blinkImage));

        // Mirrors the sizing in update. Both places must change together, or the first frame would
        // be sized differently from later ones.
        if (this.scaled){
            if(pose == 1){
                this.currentSprite.setSize((int) (this.frameWidth * 0.4f) / 32.0f, (int) (this.frameHeight * 0.4f) / 32.0f);
                this.blinkSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }
            else if( (pose == 3 && (part == 1 || part == 3 || part == 5))){
                this.currentSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }
            else if( pose == 4 && (part == 1 || part == 2 || part == 3 || part == 5)){
                this.currentSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }
            else if( pose == 6 && (part == 1 || part == 3)){
                this.currentSprite.setSize((int) (frameWidth * 0.4f) / 32.0f, (int) (frameHeight * 0.4f) / 32.0f);
            }else{
                this.currentSprite.setSize(this.frameWidth / 32.0F, this.frameHeight / 32.0F);
            }
        }else{

            // Example: a 200-pixel frame on a screen 720 pixels high with designWidth 480 becomes
            // 300 wide.
            this.currentSprite.setSize((float)frameWidth*((float)Gdx.graphics.height/(float)GameApp.designWidth), (float)frameHeight*((float)Gdx.graphics.height/(float)GameApp.designWidth));
            this.blinkSprite.setSize((float)frameWidth*((float)Gdx.graphics.height/(float)GameApp.designWidth), (float)frameHeight*((float)Gdx.graphics.height/(float)GameApp.designWidth));

        }

    }
}
