/*
 * Animates a round-end summary panel that slides from above the screen to its centre, then counts
 * up floors, coins and two bonus values in timed stages, with sounds at stage ends. act advances
 * all state once per frame, and draw renders only from the fields act wrote, so the two share
 * every counter, text and alpha field. setStartValues must run before a reveal so the per-frame
 * steps exist, and startReveal then sets isRevealing. While neither isRevealing nor
 * isDialogVisible is set, act resets the animation fields every frame. When isDialogVisible is
 * set, act lazily loads power-up sprites and runs a countdown that draw shows over a modal panel.
 */
package app.ui;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.GameScreen;
import app.model.AnimatedSprite;

/**
 * Displays the round result summary with animated counters.
 **/
public final class RoundResultActor extends Actor
{
	public float    getRevealProgress()		{ return revealProgress; }
	public Vector2  getPosition()		{ return position; }
	public float    getRemainingTime()	{ return remainingTime; }

	/**
	 * Stores the start values, clears the texts and counters, and computes one step per counter.
	 * Example: GameScreen.floors 120 at 60 fps gives floorStep 2, so 60 act calls in the
	 * one-second floor stage bring floorCount to 120. If fps reads 0, the float division yields
	 * Infinity, or NaN for a zero total.
	 */
	public void 	setStartValues(int startFloor, int startCoins)
											{ 
												this.startFloor 	= startFloor;
												this.startCoins 	= startCoins;
											
												formatNumber(startFloor);				
												// Clearing these makes a new reveal count from zero
												// rather than from the last round's totals.
												collectedCoinsText 	= "";
												endFloor 		 	= "";
												floorCount 	 		= 0f;
												coinCount	 		= 0f;
												bonusCoinCount 		= 0f;
												bonusGemCount 		= 0f;
												// Each step is the final total divided by
												// Gdx.graphics.fps. The counters add one step per act
												// call while their stage is active.
												floorStep 	 		= (float) (GameScreen.floors - 0)		/ Gdx.graphics.fps;
												coinStep 	 		= (float) (GameScreen.coins - 0)			/ Gdx.graphics.fps;
												bonusCoinStep 		= (float) (GameScreen.girlHits - 0)			/ Gdx.graphics.fps;
												bonusGemStep 		= (float) (GameScreen.grandmaHits - 0)		/ Gdx.graphics.fps;
											}
	/**
	 * Only isRevealing changes here. The next act calls then move revealProgress up from 0.
	 */
	public void     startReveal(boolean ascend)	{ isRevealing = true; }

	/**
	 * While true, act takes the dialog branch ahead of the reveal branch, so the slide and the
	 * counters pause.
	 */
	public void setDialogVisible(boolean v) { isDialogVisible = v; }

	/** '.' ile binlik ayracı ekler: 245053 -> 245.053 */
	public final String formatNumber(int number) {
		String s = "" + number;
		String out = "";
		int counter = 0;
		for (int i = s.length() - 1; i >= 0; i--) {
			if (counter == 3) {
				out = "." + out;
				counter = 0;
			}
			out = s.charAt(i) + out;
			counter++;
		}
		return out == "" ? "0" : out;
	}

	@Override
	public void act(float dt) 
	{
		if (isDialogVisible)
		{
			remainingTime -= dt;
					
			// Reads characters 4 and 5 of powerUpDigits, so the string needs at least six
			// characters or charAt throws StringIndexOutOfBoundsException.
			if(GameScreen.powerUpDigits.charAt(4) == '1' || GameScreen.powerUpDigits.charAt(5) == '1') 
			{					
				// The null checks load each sprite once and reuse it on later frames. Item sprites
				// are sized at 0.65 of their texture times scale.
				if (panelSprite == null){
					panelSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.powerUpBoxImage));	    				
					panelSprite.setSize(panelSprite.texture.getWidth() * scale, panelSprite.texture.getHeight() * scale);	    				
				}
				if (GameScreen.powerUpDigits.charAt(4) == '1' && firstItemSprite == null){
					firstItemSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.powerUpImages[4]));	    				
					firstItemSprite.setSize(firstItemSprite.texture.getWidth() * 0.65f * scale,firstItemSprite.texture.getHeight() * 0.65f * scale);	    				
				}
				if (GameScreen.powerUpDigits.charAt(5) == '1' && secondItemSprite == null){
					secondItemSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.powerUpImages[5]));	    				
					secondItemSprite.setSize(secondItemSprite.texture.getWidth() * 0.65f * scale,secondItemSprite.texture.getHeight() * 0.65f * scale);	    				
				}
				if(tickSound == null)	
					tickSound = GameApp.assets.get(Sound.class, AssetPaths.reviveCountdownSound);
			}				
			
		}
		else if (isRevealing)
		{
			// The slide advances by animStep 0.1 per frame, so it finishes in about ten frames.
			// stageTime does not run until it does.
			if (revealProgress < 1f) 
			{
				revealProgress += animStep;				
			}
			else
			{
				// Stages by stageTime: below 0.5 the banner is hidden; to 1.5 floors count; to 2.5
				// coins count; to 3.5 the bonuses count; then a single final branch writes the
				// exact totals.
				stageTime += dt;

				if (stageTime < 0.5f)
				{
					bannerVisible = false;
				}
				else if (stageTime < 1.5f)
				{
					floorCount += floorStep;
					bannerVisible = true;							
					// The float count is truncated, so the text can stay a little below the total
					// until the next stage overwrites it.
					floorsText = formatNumber((int) floorCount)+ " " + "Floors";
					// draw shows the pulse sprite only once stageTime reaches 1.5, even though
					// this flag is set earlier.
					if(GameScreen.floors > startFloor)
						pulseVisible = true;
				}
				else if (stageTime < 2.5f)
				{
					coinCount += coinStep;
					// Snaps floorsText to the exact total, which covers any shortfall left by the
					// float stepping.
					floorsText = formatNumber(GameScreen.floors)+ " " + "Floors";
					endFloor = formatNumber(AssetPaths.saveManager.profile.score)+ " " + "Floors";
					coinsText = formatNumber((int) coinCount)+ " " + "Coins";
	                // The id starts at -1 and holds the value returned by countSound.play(). This
	                // fires at most once until the final branch resets it to -1.
	                if (stageTime + dt >= 2.5f && GameApp.preferences.getBoolean("sound") && countSoundId == -1)
	                {
	                	// The look-ahead stageTime + dt plays the sound on the last frame of this
	                	// stage. Example: stageTime 2.49 plus dt 0.016 gives 2.506, which is at
	                	// least 2.5, so it plays.
	                	countSoundId = countSound.play(); // sesi çal                	
	                }						
				}
				else if (stageTime < 3.5f)
				{
					// Both bonus counters step together. Their texts carry no unit suffix.
					bonusCoinCount += bonusCoinStep;
					bonusGemCount += bonusGemStep;
					bonusCoinsText = formatNumber((int) bonusCoinCount);
					bonusGemsText = formatNumber((int) bonusGemCount);
					coinsText = formatNumber(GameScreen.coins)+ " " + "Coins";
			    	collectedCoinsText = formatNumber(startCoins)+ " " + "Coins";
	                if(stageTime + dt >= 3.5f && GameApp.preferences.getBoolean("sound") && bonusSoundId == -1) 
	                {
	                   bonusSoundId = countSound.play();	                	
	                }
				}
				else if (stageTime >= 3.5f && stageTime < 4f && !totalsShown)
				{
					// totalsShown makes this run once per reveal. Resetting both sound ids to -1
					// lets the next reveal play its sounds again.
					floorsText = formatNumber(GameScreen.floors)+ " " + "Floors";
					coinsText = formatNumber(GameScreen.coins)+ " " + "Coins";
					bonusCoinsText = formatNumber(GameScreen.girlHits);
					bonusGemsText = formatNumber(GameScreen.grandmaHits);
			    	endFloor = formatNumber(AssetPaths.saveManager.profile.score)+ " " + "Floors";
			    	collectedCoinsText = formatNumber(startCoins)+ " " + "Coins";
					totalsShown = true;					
					countSoundId = -1;
					bonusSoundId = -1;
					
			     }
			}

			// Grows by 0.1 per frame until it reaches at least 0.8, which takes about eight
			// frames.
			if (overlayAlpha < 0.8f)	overlayAlpha += animStep;

			// blinkAlpha ping-pongs between about 0.035 and 0.965 in steps of 0.035, roughly 27
			// frames each way. draw treats 0.5 as an on/off threshold to make text blink.
			blinkAlpha += blinkStep;

			if (blinkAlpha >= 0.965f) 
				fadeBlinkMessage = false;
			else
		    if (blinkAlpha <= 0.035) 
		    	fadeBlinkMessage = true;

		    if(fadeBlinkMessage) 	blinkStep = 0.035f;
		    else 					blinkStep = -0.035f;

		}
		else
		{
			// Resetting on every idle frame means the next reveal always starts off-screen, with a
			// 5-second countdown and empty texts.
			revealProgress				= 0f;
			blinkAlpha              = 1f;
			blinkStep               = -0.035f;
			overlayAlpha            = 0f;
			stageTime 				= 0f;
			remainingTime			= 5f; // 5 sn
			totalsShown                	= false;
			bannerVisible 			= false;
			pulseVisible 			= false;
			// Restoring the maximum scale re-arms the pulse sound, which draw plays only while
			// pulseScale equals maxPulseScale.
			pulseScale 				= maxPulseScale;
			
			collectedCoinsText    	= "";
			floorsText 				= "";
			endFloor              	= "";
			coinsText               = "";
			bonusCoinsText          = "";
			bonusGemsText           = "";			
		}
		// position is rebuilt from positionStart every frame, so it depends only on the current
		// revealProgress and never accumulates.
		position = new Vector2(positionStart);
		// Example: with a screen height of 1280 and a panel height of 400, start y is 1280 + 80 =
		// 1360 and offset y is 640 - 200 = 440, so a revealProgress of 0.5 gives y = 900.
		position.lerp(offset, revealProgress);
		
		
		// A restart can only be requested once totalsShown is set, that is, after the final totals have
		// been written.
		if(Gdx.input.isBackJustPressed() && totalsShown) 
			GameScreen.homeRequested = true;
		
	}
	/**
	 * Draws, in order: the overlay, the panel, the texts, the icons, the pulse sprite, and the
	 * dialog. shapeRenderer must be assigned before a reveal or the dialog is drawn, because the
	 * constructor does not set it.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (isRevealing)
		{				
	        // The batch is ended so ShapeRenderer can draw. Blending is enabled so overlayAlpha
	        // shows as translucency, and then the batch is resumed for the sprites.
	        batch.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0f, 0.247f, 0.349f, overlayAlpha);
			shapeRenderer.rect(0, 0, Gdx.graphics.width, Gdx.graphics.height);
			shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
			batch.begin();
		}
		
		// Every later position is position plus a fraction of the panel size, so the layout
		// follows the slide and scales with scale.
		batch.draw(backgroundSprite, position.x, position.y, backgroundSprite.width, backgroundSprite.height);

		smallFont.setColor(1,1,1,1);

		smallFont.draw(batch,		"Total Reached", position.x + (backgroundSprite.width * 0.083f), position.y  + (backgroundSprite.height * 0.67f)); 
		
		// Right-aligns the text by subtracting its width. Example: with a panel width of 600 and a
		// text width of 90, the text starts 387 - 90 = 297 past position.x and ends at 0.645 of
		// the width.
		layout.setText(smallFont, endFloor);
		
		smallFont.draw(batch,layout, position.x +  (backgroundSprite.width * 0.645f) - layout.width, position.y + (backgroundSprite.height * 0.67f));

		smallFont.draw(batch,		"Total Collected", position.x + (backgroundSprite.width * 0.083f), position.y  + (backgroundSprite.height * 0.455f)); 
		
		layout.setText(smallFont, endFloor);
		
		smallFont.draw(batch,layout, position.x +  (backgroundSprite.width * 0.48f) - layout.width, position.y + (backgroundSprite.height * 0.89f));
		
		layout.setText(smallFont, collectedCoinsText);
		
		smallFont.draw(batch,layout, position.x +  (backgroundSprite.width * 0.645f) - layout.width, position.y + (backgroundSprite.height * 0.455f));

		mediumFont.setColor(1,1,1,1);
		layout.setText(mediumFont, floorsText);
		// Uses the width measured in layout for floorsText, although it draws the string itself.
		mediumFont.draw(batch, floorsText, position.x +  (backgroundSprite.width * 0.645f) - layout.width, position.y + (backgroundSprite.height * 0.73f));

		layout.setText(mediumFont, coinsText);
		mediumFont.draw(batch,layout, position.x +  (backgroundSprite.width * 0.645f) - layout.width, position.y + (backgroundSprite.height * 0.515f));
		
		smallFont.setColor(0, .541f, .616f, 1);

		// Subtracting half the width centres each bonus value on its column.
		layout.setText(smallFont, bonusCoinsText);
		smallFont.draw(batch,layout,position.x +  (backgroundSprite.width * 0.483f) - layout.width/2, position.y + (backgroundSprite.height * 0.205f));

		layout.setText(smallFont, bonusGemsText);
		smallFont.draw(batch,layout,position.x +  (backgroundSprite.width * 0.595f) - layout.width/2, position.y + (backgroundSprite.height * 0.205f));
		
		
		// Every slot is drawn at the same centre point. Each element must be filled before draw,
		// because the array starts with nulls.
		for(int i=0; i<itemSlots.length; i++)
		{
			Sprite s = itemSlots[i].currentSprite;
			batch.draw(s, position.x + (backgroundSprite.width * 0.81f) - 0.5f * s.width, position.y +  (backgroundSprite.height * .43f) - 0.5f * s.height , s.width, s.height);
		    
		}
		Sprite s = coinIconSprite;
		batch.draw(s, position.x + (backgroundSprite.width * 0.81f) - 0.5f * s.width, position.y +  (backgroundSprite.height * .69f) - 0.5f * s.height , s.width, s.height);
		
		// inputKind 0 shows the profile name and 1 shows the message. Any other value draws
		// neither.
		if(GameScreen.inputKind == 0)
		{
			 s = infoIconSprite;
			batch.draw(s, position.x + (backgroundSprite.width * 0.815f) - 0.5f * s.width, position.y +  (backgroundSprite.height * .724f) - 0.5f * s.height , s.width, s.height);
			
			layout.setText(smallFont, "I");
			smallFont.draw(batch,layout, position.x +  (backgroundSprite.width * 0.79f) - layout.width/2, position.y + (backgroundSprite.height * .738f));

			String name = AssetPaths.saveManager.profile.name;
			// An empty name is replaced by a "Type Name" placeholder, which is fully opaque while
			// blinkAlpha is at least 0.5 and invisible otherwise.
			if(name.equals(""))
			{
				name = "Type Name";
				if(blinkAlpha >= 0.5f)
				{
				  smallFont.setColor(0, .541f, .616f, 1);
				}
				else
					smallFont.setColor(0, .541f, .616f, 0);	
			}
			else
				smallFont.setColor(0, .541f, .616f, 1);
			layout.setText(smallFont, name);
			smallFont.draw(batch,layout, position.x +  (backgroundSprite.width * 0.812f) - layout.width/2, position.y + (backgroundSprite.height * .69f));

		}
		else if(GameScreen.inputKind == 1)
		{
			// An empty message, or messageVisible false, falls back to a blinking "Write Message"
			// prompt.
			if(messageVisible && !message.equals(""))
			{
		       smallFont.setColor(0, .541f, .616f, 1);
			   smallFont.draw(batch, message, position.x +  (backgroundSprite.width * 0.742f), position.y + (backgroundSprite.height * .7f) + layout.height/2 , backgroundSprite.width * 0.14f, 1);
			}
			else
			{
				if(blinkAlpha >= 0.5f)
				{
				  smallFont.setColor(0, .541f, .616f, 1);
				}
				else
					smallFont.setColor(0, .541f, .616f, 0);					  
				smallFont.draw(batch, "Write Message", position.x +  (backgroundSprite.width * 0.742f), position.y + (backgroundSprite.height * .7f) + layout.height/2 , backgroundSprite.width * 0.14f, 1);
			}
 		}			
	       
  
		if(pulseVisible  && stageTime >= 1.5f)
		{
	        // The sound fires only on the first drawn frame, while the scale still equals 2. The
	        // scale then shrinks by 0.1 per draw call for about ten frames, and the else clamps it
	        // to exactly 1.
	        if(pulseScale ==  maxPulseScale  && GameApp.preferences.getBoolean("sound"))
	        	pulseSound.play();            
			
			if(pulseScale > 1f){
				pulseScale -= 0.1f;
			}
			else
				pulseScale = 1f;
			
          
			s = pulseSprite;  
    		// The size is recomputed from the texture each frame, so scaling never compounds.
    		s.setSize(s.texture.getWidth() * pulseScale * scale, s.texture.getHeight() * pulseScale * scale);
			
			batch.draw(s, position.x + (backgroundSprite.width * .57f) - s.width / 2, position.y + (backgroundSprite.height * .77f) - s.height / 2, s.width, s.height);			
		}
		/****************************/
		if(isDialogVisible)
		{
			 // The dialog uses a fixed 0.8 overlay. panelSprite and tickSound are loaded in act
			 // only when digit 4 or 5 is '1', so the dialog needs one of them.
			 batch.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0f, 0.247f, 0.349f, 0.8f);
			shapeRenderer.rect(0, 0, Gdx.graphics.width, Gdx.graphics.height);
			shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
			batch.begin();
			Sprite sprite = panelSprite;			
			
			batch.draw(sprite, Gdx.graphics.width / 2 - sprite.width * 0.5f, Gdx.graphics.height / 2 - sprite.height * .5f, sprite.width , sprite.height );		
		    // At most one item is shown: digit 4 with falling takes precedence over digit 5 with
		    // dropping.
		    if(GameScreen.powerUpDigits.charAt(4) == '1'&& GameScreen.falling)
		    {
		    	sprite = firstItemSprite;
				batch.draw(sprite, Gdx.graphics.width / 2 - sprite.width * 0.5f, Gdx.graphics.height * 0.59f - sprite.height * 0.5f, sprite.width , sprite.height );	
				
				smallFont.setColor(0.976f, 0.976f, 0.169f, 1);				
				layout.setText(smallFont, "You have : " + AssetPaths.saveManager.profile.getItem(4, 4).count);
				smallFont.draw(batch,layout, (Gdx.graphics.width / 2) - (layout.width / 2), (Gdx.graphics.height * 0.495f) - (layout.height / 2));
		    }
		    else
		    if(GameScreen.powerUpDigits.charAt(5) == '1' && GameScreen.dropping)
		    {
		    	sprite = secondItemSprite;
				batch.draw(sprite, Gdx.graphics.width / 2 - sprite.width * 0.5f, Gdx.graphics.height * 0.59f - sprite.height * 0.5f, sprite.width , sprite.height );	
				
				smallFont.setColor(0.976f, 0.976f, 0.169f, 1);	
				layout.setText(smallFont, "You have : " + AssetPaths.saveManager.profile.getItem(4, 5).count);
				smallFont.draw(batch,layout, (Gdx.graphics.width / 2) - (layout.width / 2), (Gdx.graphics.height * 0.495f) - (layout.height / 2));				
		    }
									
			// The digit is remainingTime rounded up by truncating plus one: 4.3 gives 5 and 3.9
			// gives 4. The tick plays each time the digit changes, roughly once per second.
			if(countdownDigit != (int)(remainingTime + 1))
			{
				countdownDigit = (int)(remainingTime + 1);
                if(GameApp.preferences.getBoolean("sound"))
                	tickSound.play(); // sesi çal	
			}
			
			largeFont.setColor(0, .541f, .616f, 1);
			layout.setText(largeFont, countdownDigit +"");
			// The number sits left of centre by 0.195 of the screen height, measured in height
			// units.
			largeFont.draw(batch,layout, (Gdx.graphics.width/2) - (Gdx.graphics.height * 0.195f) - layout.width/2,(Gdx.graphics.height * 0.72f) - layout.height/2);
			
		}		
	}
	//UNIT
	public final Sprite backgroundSprite;
	public final Sprite coinIconSprite;
	public final Sprite infoIconSprite;
	/**
	 * act recreates this every frame from positionStart.
	 */
	public Vector2          position;
	public final Vector2    positionStart;
	/**
	 * Holds the centred end point of the slide, not a displacement.
	 */
	public final Vector2    offset;


	//NUMBER
	public String           endFloor;
    /**
     * Multiplies every texture-derived size in this class.
     */
    public final float      scale;
  
    public float            blinkAlpha;
    public float            blinkStep;
    public float            overlayAlpha;
	public float            revealProgress;
	/**
	 * Drives both the slide and the overlay fade, per frame rather than per second.
	 */
	public final float      animStep;

	public boolean          fadeBlinkMessage;
	public boolean          isRevealing;
	
	public final float          maxPulseScale;
	public float            pulseScale;
	public final Sprite         pulseSprite;
	// COUNTERS	
	public BitmapFont smallFont;	
	public BitmapFont mediumFont;
	public BitmapFont largeFont;

	public String   floorsText;
	public String   coinsText;
	public String   collectedCoinsText;
	public String   bonusCoinsText;
	public String   bonusGemsText;
	/**
	 * Floats let fractional steps accumulate. Formatting truncates them with an int cast.
	 */
	public float    floorCount;
	public float    coinCount;
	public float 	bonusCoinCount;
	public float 	bonusGemCount;

	public float    floorStep;
	public float    coinStep;
	public float    bonusCoinStep;
	public float    bonusGemStep;

	/**
	 * Seconds elapsed since the slide finished. It stays at 0 during the slide.
	 */
	public float stageTime;
	public float remainingTime;
    /**
     * Gates the back-key request in act and keeps the final totals branch to a single run.
     */
    public boolean totalsShown;
	public boolean   bannerVisible; 
	public boolean  pulseVisible;
	
	public ShapeRenderer shapeRenderer;	
	public final GlyphLayout layout = new GlyphLayout();
	
	public int startFloor;
	public int startCoins;
	public boolean isDialogVisible;
	
	public final Sound pulseSound;
	public final Sound countSound;
	public final Sound chimeSound;
	
	/**
	 * -1 means the sound has not yet played in the current reveal.
	 */
	public long countSoundId;
	public long bonusSoundId;
	//***DIALOG ITEM
	public Sprite panelSprite;
    /**
     * Starts at 6 (remainingTime 5 plus 1), so the first dialog frame differs and plays a tick.
     */
    public int countdownDigit;
    public Sprite firstItemSprite;
    public Sprite secondItemSprite;
    public Sound tickSound;
	
	public final AnimatedSprite[] itemSlots = new AnimatedSprite[8];
	
	public String message;
	public boolean messageVisible;
	
	
    /**
     * Everything fetched from GameApp.assets must already be loaded, since the asset manager's get
     * throws for assets that are not loaded.
     */
    public RoundResultActor(float scale)
    {
    	this.scale = scale;
		smallFont = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
		float fontSize = Gdx.graphics.height;
		// Worked number: with Gdx.graphics.height at 1280 this gives 1280 / 32 / 64 = 0.625. The
		// divisors 32, 22 and 15 make the small, medium and large fonts progressively bigger.
		smallFont.data.setScale(fontSize / 32 / 64, fontSize / 32 / 64);	

		// Linear filtering smooths the glyphs, which are drawn scaled rather than at their native
		// size.
		smallFont.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		mediumFont = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
		fontSize = Gdx.graphics.height;
		mediumFont.data.setScale(fontSize / 22 / 64, fontSize / 22 / 64);
		mediumFont.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		largeFont = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
		fontSize = Gdx.graphics.height;
		largeFont.data.setScale(fontSize / 15 / 64, fontSize / 15 / 64);	
		largeFont.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		backgroundSprite     	 = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.resultImage));
		backgroundSprite.setSize(backgroundSprite.texture.getWidth() * scale, backgroundSprite.texture.getHeight() * scale);
		
		maxPulseScale = 2f;		
		pulseScale = maxPulseScale;		
		pulseSprite 	   	   	= new Sprite(GameApp.assets.get(Texture.class, AssetPaths.newBestImage));
		// The sprite starts at twice its size, matching pulseScale, and draw resizes it every
		// frame.
		pulseSprite.setSize(pulseSprite.texture.getWidth() * pulseScale * scale, pulseSprite.texture.getHeight() * pulseScale * scale);
		
		coinIconSprite  	   	= new Sprite(GameApp.assets.get(Texture.class, AssetPaths.messageBoxImage));
		coinIconSprite.setSize(coinIconSprite.texture.getWidth() * scale, coinIconSprite.texture.getHeight() * scale);

		infoIconSprite  	   	= new Sprite(GameApp.assets.get(Texture.class, AssetPaths.infoIconImage));
		infoIconSprite.setSize(infoIconSprite.texture.getWidth() * 0.7f * scale, infoIconSprite.texture.getHeight() * 0.7f * scale);	   	

	    // Starts 20% of the sprite's height beyond Gdx.graphics.height.
	    positionStart   	 	= new Vector2(Gdx.graphics.width / 2 - backgroundSprite.width / 2,  Gdx.graphics.height + (backgroundSprite.height * 0.2f));
		// Example: with a screen of 720 by 1280 and a panel of 600 by 400, this is (60, 440).
		offset          	 	= new Vector2(Gdx.graphics.width / 2 - backgroundSprite.width / 2 ,Gdx.graphics.height / 2 -  backgroundSprite.height / 2);		
		position 		 		= new Vector2(positionStart);
	
		 // Covering the whole screen lets touches anywhere reach the listener.
		 setSize(Gdx.graphics.width, Gdx.graphics.height);
	     setBounds(0, 0, width, height);
	     setPosition(0, 0);

		 addListener(new ActorTouchListener(this, 0));
		 pulseSound =  GameApp.assets.get(Sound.class, AssetPaths.newBestSound);
		 countSound = GameApp.assets.get(Sound.class, AssetPaths.scoreSound);
		 chimeSound = GameApp.assets.get(Sound.class, AssetPaths.countdownSound);
		 
	     revealProgress      = 0f;
	     animStep       = 0.1f;      
	     
	     blinkAlpha          = 1f;
	     // The first reveal frame replaces this with plus or minus 0.035.
	     blinkStep           = -0.02f;
         fadeBlinkMessage = false;
		 
	     isRevealing = false;

		 stageTime = 0f;
		 remainingTime = 5f;
		 countdownDigit = (int)(remainingTime + 1);
		 totalsShown = false;
		 
	     bannerVisible = false; 
	     pulseVisible = false;
	     
	     // -1 marks each sound as not yet played, which the stage checks in act require.
	     countSoundId = -1;
	     bonusSoundId = -1;

	     message = "";
	     messageVisible = false;
    }
    
}
