/*
 * Runs a vertical platform jumper on a canvas: each paint first advances the simulation in
 * GameLogic and then draws it. Positions are fractions of the screen, with y growing downward, and
 * are scaled by the shared object's TX and TY only when drawn. Platforms live in the shared mSteps
 * array. The egg rides the one marked ONTOKRI, leaves it on a tap or FIRE with speed jumpInit, and
 * lands on a falling contact or, with a bonus, through findnest. Platforms that pass the bottom
 * are moved above the highest one, so the same array scrolls without end.
 */
package DorraRa;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class game extends Canvas{


    main mGR;
    eggplayer mPlayer = new eggplayer();
    /**
     * counter advances every frame and sCount every third frame to pace animations; upCounter
     * counts the frames left in which gravity is suspended after a bonus boost.
     */
    int counter,sCount,upCounter=0;

    /**
     * Platform types. ONTOKRI marks the platform the egg stands on, and the type it lands on is
     * copied into the egg's gift.
     */
    final static int NORMAL = 0;
    final static int CIRCLE = 1;
    final static int WING   = 2;
    final static int ONTOKRI = 3;

    /**
     * Upward speed per frame at a jump. With gravity of 0.002 per frame the rise lasts 20 frames
     * and climbs 0.002 times 210, about 0.42 of the screen.
     */
    static final float jumpInit = -0.04f;
    private int check=1;

   
    game(main m) throws IOException{
        mGR = m;

        // The shared object's mSteps must hold at least three platforms before construction.
        gameReset();
    
    }

     protected void paint(Graphics g) {
          DrawGamePlay(g);
    }
    

  
    /**
     * Box test that widens each half-size of the rectangle by the radius, so a circle near a
     * corner counts as touching.
     */
    boolean intersectCircleRect (int centerX, int centerY, int radius, int RectX, int RectY,int RectDX, int RectDY){
        if (abs(centerX - (RectX + RectDX/2)) <= (RectDX/2 + radius)&&
            abs(centerY - (RectY + RectDY/2)) <= (RectDY/2 + radius)) {
            return true;
        }
        return false;
    }

     int abs(int x) {return (x>0)?x:-x;}
     boolean intersectCircles(int x1,int y1,int r1,int x2,int y2,int r2){
         int d = sqrt(((x2-x1)*(x2-x1)) + ((y2-y1) * (y2-y1)));
         if(d < (r1+r2))return true;
         return false;
     }

     /**
      * Masks to 16 bits, scales by 500 and shifts back, giving 0 to 499; 65535 gives 499.
      */
     int get_rand() {Random r = new Random();int myNum = (r.nextInt() & 0xffff) * 500 >> 16;
     return myNum;}

     float randfloat(float start,float End){
         Random r = new Random();
         float total=(float)(End-start);
         // nextFloat in [0,1) modulo the span, plus start. For 0.01 to 0.05, a draw of 0.93 gives
         // 0.01 + 0.01 = 0.02.
         total = (r.nextFloat() % total) + start;
         return total;
     }
     /**
      * Integer square root rounded down by linear search; 10 stops at i=4 and returns 3. Any input
      * below 3, including 0, returns 1.
      */
     int sqrt(int x) {
        if (x<3) return(1);
        for (int i=2; i<=x/2+1; i++) {
            if (x==(i*i)) return(i); else if (x<(i*i)) return(i-1);
        }
        return(x);
    }
    /**
     * CRX and CRY are the centre and CRDX and CRDY the half-extents, each widened by the radius.
     */
    boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,float centerX,float centerY,float radius) {
        if (Math.abs(centerX-CRX) <= CRDX+radius&& Math.abs(centerY-CRY) <= CRDY+radius)
            return true;
        return false;
    }
    float screen2worldX(float a){
        a=a/getWidth();
        return a;
    }
    float screen2worldY(float a){
        a=a/getHeight();
        return a;
    }
    /**
     * Returns the smallest y, which is the highest platform, but never more than 0, since big
     * starts there.
     */
    float findBig(){
        float big =0;
        for(int i=0;i<mGR.mSteps.length;i++){
           if(mGR.mSteps[i].y<big)
               big = mGR.mSteps[i].y;
         }
        return big;
    }

     void GameLogic(){
         

        // Falling past the bottom edge ends the game.
        if(mPlayer.y > 1f){
            //sound
            System.out.println("Play 1 Sound");
            mGR.Soundplay(1);
            main.GameScreen=main.GameOver;
        }
        
        if(mPlayer.onAir && mPlayer.gift == WING){
            //sound
            System.out.println("Play 1 Sound 0");
            mGR.Soundplay(0);
        }
        if(mPlayer.onAir && mPlayer.gift == CIRCLE){
            //sound
            System.out.println("Play 4 Sound");
            mGR.Soundplay(4);
        }
        
         //move allset upward
         if(mPlayer.y < 0.6f){
             
            // Above the 0.6 line the world scrolls instead of the egg. Dcr becomes -|vy| - 0.001,
            // since -|vy| is never above 0.001, and the egg is pinned at 0.6. With vy = -0.03,
            // every platform moves down 0.031.
            mPlayer.Dcr =-Math.abs(mPlayer.vy);
             if (mPlayer.Dcr<.001f) {mPlayer.Dcr-=.001f;}
            mPlayer.y = 0.6f;
         }else{
             mPlayer.Dcr =0 ;
          }
                
        if(mPlayer.onAir){ //__Follow player in air
                
            mPlayer.y += mPlayer.vy;
            // Gravity applies only after the bonus countdown runs out, so a boost rises at a
            // steady 0.04 per frame for 100 frames.
            if(upCounter<=0){mPlayer.vy+=0.002f;}
            else{upCounter--;}
           // A bonus egg falling faster than 0.01 is caught automatically by the nearest platform
           // below.
           if(mPlayer.vy>0.01f&&(mPlayer.gift==CIRCLE||mPlayer.gift==WING)){
              findnest();
           
           }
        } 
         //Dcr sync
          for (int i = 0; i < mGR.mSteps.length; i++) {
          mGR.mSteps[i].y -= mPlayer.Dcr;
          mGR.mSteps[i].x+=mGR.mSteps[i].vx;
          // Platforms bounce between 0.1 and 0.9 by forcing the sign of vx.
          if(mGR.mSteps[i].x>0.9f){mGR.mSteps[i].vx=-Math.abs(mGR.mSteps[i].vx);}
          if(mGR.mSteps[i].x<0.1f){mGR.mSteps[i].vx=Math.abs(mGR.mSteps[i].vx);}
                 //Generate new nest1
                 if(mGR.mSteps[i].y>1.1f){
                    // A platform below 1.1 is reused 0.3 above the highest one, so a highest
                    // platform at -0.2 gives -0.5. It also gets a fresh speed in [0.01, 0.05).
                    mGR.mSteps[i].y = findBig() -0.3f;
                     mGR.mSteps[i].type = NORMAL;
                     mGR.mSteps[i].vx=randfloat(0.01f, 0.05f);
                      if ( (mGR.mRand.nextInt() % 10) == 0) {
                            // When nextInt() % 10 is 0, the parity of the clock picks CIRCLE (1)
                            // or WING (2).
                            mGR.mSteps[i].type = NORMAL + (int) (System.currentTimeMillis() % 2) + 1;

                         }
                 }
          
                 if(mPlayer.onAir){
                    if ( CircRectsOverlap(mGR.mSteps[i].x,mGR.mSteps[i].y, (mGR.STEP.getWidth()/mGR.TX)/3,(mGR.STEP.getHeight()/mGR.TY)/3, mPlayer.x,mPlayer.y,(mGR.EGG.getWidth()/mGR.TX)/3)) {
                    // Only a falling egg lands, and never on the platform it already occupies. The
                    // old ONTOKRI mark is cleared first, so only the new platform stays marked.
                    if(mGR.mSteps[i].type != ONTOKRI && mPlayer.vy>0){
                            for(int j=0;j<mGR.mSteps.length;j++)
                                {
                            if(mGR.mSteps[j].type ==ONTOKRI)
                                mGR.mSteps[j].type =NORMAL;}
                            // A bonus relaunches the egg and earns 100 on top of the 100 below,
                            // 200 in all; an ordinary platform ends the flight.
                            if(mGR.mSteps[i].type == CIRCLE || mGR.mSteps[i].type ==WING){mGR.mScore += 100;upCounter=100; mPlayer.vy=jumpInit;}//just to increase height after jump from wing or circle
                            else {mPlayer.onAir = false;  System.out.println("Play 3 Sound"); mGR.Soundplay(3);}
                              mPlayer.gift = mGR.mSteps[i].type;
                                 mGR.mScore += 100;
                                 mPlayer.pos = i;
                                 mGR.mSteps[i].type = ONTOKRI;
                     if (mGR.mHScore < mGR.mScore) {
                                            mGR.mHScore = mGR.mScore;
                                            mGR.WinnerScore( mGR.mScore + "");}
                                }
                            }

                }else{
                    // While resting, the egg copies its platform's position, so it rides that
                    // platform's sideways motion and scroll.
                    mPlayer.x = mGR.mSteps[mPlayer.pos].x;
                    mPlayer.y = mGR.mSteps[mPlayer.pos].y;
                }
            
            
        }

         // Backgrounds scroll at half the platform speed; when one passes 1.0 it is placed one
         // screen above the other.
         mGR.bg1 -= mPlayer.Dcr/2;
         mGR.bg2 -= mPlayer.Dcr/2;

         if (mGR.bg1> 1.0f) {mGR.bg1 = mGR.bg2 -1.0f;}
        if (mGR.bg2> 1.0f) {mGR.bg2 = mGR.bg1 -1.0f;}
     }        

    void DrawGamePlay(Graphics g) {
        // Logic runs inside paint, so simulation speed follows the repaint rate.
        GameLogic();
       
        counter ++;if(counter%3==0){sCount++;}
        g.drawImage(mGR.BG, 0, (int)(mGR.bg1*mGR.TY), g.TOP|g.LEFT);
        g.drawImage(mGR.BG, 0, (int)(mGR.bg2*mGR.TY), g.TOP|g.LEFT);
            
        if(mPlayer.onAir&&mPlayer.gift==CIRCLE)
            g.drawImage(mGR.CIRCLE[counter%mGR.CIRCLE.length], (int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);
            if(mPlayer.onAir&&mPlayer.gift==WING){g.drawImage(mGR.FLY[counter%mGR.FLY.length], (int)((mPlayer.x-0.1f)*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);g.drawImage(mGR.FLYFLIP[counter%mGR.FLYFLIP.length], (int)((mPlayer.x+0.1f)*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);}
          for (int i = 0; i < mGR.mSteps.length; i++) {
                if (mGR.mSteps[i].type ==NORMAL) { g.drawImage(mGR.STEP, (int) (mGR.mSteps[i].x * mGR.TX), (int) (mGR.mSteps[i].y * mGR.TY), g.VCENTER | g.HCENTER);}
                if (mGR.mSteps[i].type == CIRCLE ) { g.drawImage(mGR.STAR, (int) (mGR.mSteps[i].x * mGR.TX), (int) (mGR.mSteps[i].y * mGR.TY), g.VCENTER | g.HCENTER);}
                if(mGR.mSteps[i].type == WING)g.drawImage(mGR.WING_TOKRI, (int)(mGR.mSteps[i].x*mGR.TX),(int)(mGR.mSteps[i].y*mGR.TY), g.VCENTER | g.HCENTER);
                // The standing platform shows the egg sitting in it only while the egg is not
                // airborne; otherwise it is drawn as a plain platform.
                if (mGR.mSteps[i].type == ONTOKRI &&!mPlayer.onAir){g.drawImage(mGR.STEP_EGG, (int)(mGR.mSteps[i].x*mGR.TX),(int) (mGR.mSteps[i].y*mGR.TY), g.VCENTER | g.HCENTER);}else if(mGR.mSteps[i].type == ONTOKRI){g.drawImage(mGR.STEP, (int)(mGR.mSteps[i].x*mGR.TX),(int) (mGR.mSteps[i].y*mGR.TY), g.VCENTER | g.HCENTER);}


            }
        
             if(mPlayer.onAir){
                 
                     g.drawImage(mGR.EGG, (int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);
                     // The jump frame follows speed: below -0.03 gives frame 0, -0.025 gives frame
                     // 1, and once falling it is frame 4.
                     if(mPlayer.gift==NORMAL){if(mPlayer.vy<-0.030f){g.drawImage(mGR.JUMP[0], (int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);}
else if(mPlayer.vy<-0.020f){g.drawImage(mGR.JUMP[1], (int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);}
else if(mPlayer.vy<-0.010f){g.drawImage(mGR.JUMP[2], (int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);}
else if(mPlayer.vy<0){g.drawImage(mGR.JUMP[3], (int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);}
else {g.drawImage(mGR.JUMP[4], (int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY), g.VCENTER | g.HCENTER);}
}
                    if (mPlayer.gift == WING||mPlayer.gift == CIRCLE) {
                       if (sCount%2 == 0) {
                        g.drawImage(mGR.FLYWING1, (int) (mPlayer.x * mGR.TX), (int) (mPlayer.y * mGR.TY), g.VCENTER | g.HCENTER);
                    } else {
                        g.drawImage(mGR.FLYWING2, (int) (mPlayer.x * mGR.TX), (int) (mPlayer.y * mGR.TY), g.VCENTER | g.HCENTER);
                                }
                        }
            }
             else{
                 
                // The resting animation set changes with score: frames 0-3 below 1000, 4-7 below
                // 2000, 8-11 after that. Each frame is held for three frames.
                if(mGR.mScore<1000){ g.drawImage(mGR.REST[(sCount%4)+0],(int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY),g.VCENTER | g.HCENTER);}
                else if(mGR.mScore<2000){ g.drawImage(mGR.REST[(sCount%4)+4],(int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY),g.VCENTER | g.HCENTER);}
                else {g.drawImage(mGR.REST[(sCount%4)+8],(int)(mPlayer.x*mGR.TX),(int)(mPlayer.y*mGR.TY),g.VCENTER | g.HCENTER);}
            }               
                
            mGR.Draw_number(g, mGR.mScore,0,0);
            g.drawImage(mGR.mTex_PausePaly[(mGR.mMenuSel) % 2],0,(int)(mGR.TY-mGR.mTex_PausePaly[0].getHeight()),g.TOP|g.LEFT);
     
}           
    void gameReset() 
    {
        mGR.bg1 = 0.0f;
        mGR.bg2 = 1.0f;
        mGR.mScore = 0;
        upCounter=0;
        for(int i=0;i<mGR.mSteps.length;i++){
            mGR.mSteps[i].set(i*0.1f,i*0.3f,(i+1)*0.005f,NORMAL);
        }
        // Play starts on platform 2, at x 0.2 and y 0.6, the scroll line. Platforms start 0.3
        // apart, with speeds rising by 0.005.
        mGR.mSteps[2].type = ONTOKRI;

        mPlayer.set(2,mGR.mSteps[2].x,mGR.mSteps[2].y);
    }

   

   
  
     boolean HandleGame(int event, int x, int y) {
          // Selection and check are recomputed on every call. A touch in the sound area sets check
          // to 1, which blocks the jump below unless the home test resets it.
          mGR.mMenuSel=0;check=0;
          if(check_touch(x,y,(int)mGR.TX-mGR.mTex_Sound[1].getWidth(),(int)mGR.TY-mGR.mTex_Sound[1].getHeight(),mGR.mTex_Sound[1].getWidth(),mGR.mTex_Sound[1].getHeight())){mGR.mMenuSel=50;check=1;}
         if(CircRectsOverlap(0,(int)(mGR.TY-mGR.mTex_Home[0].getHeight()),mGR.mTex_Home[0].getWidth(),mGR.mTex_Home[0].getHeight(),x,y,5f)){mGR.mMenuSel=1;check=0;}
        // Only event 2 acts: a touch in the sound area toggles soundOn, a home touch pauses, and
        // any other touch jumps while resting. The method returns true in every case.
        if (event == 2) {
            if(check_touch(x,y,(int)mGR.TX-mGR.mTex_Sound1[1].getWidth(),(int)mGR.TY-mGR.mTex_Sound1[1].getHeight(),mGR.mTex_Sound1[1].getWidth(),mGR.mTex_Sound1[1].getHeight())){mGR.mMenuSel=0;if(!mGR.soundOn){mGR.soundOn=true;mGR.mMenuSel=0;check=1;}else{mGR.soundOn=false;check=1;}}
          else 
           if(mGR.mMenuSel == 1)
           {
               main.GameScreen=main.GamePause;
               mGR.mMenuSel=0;
           }
                else 
            if(!mPlayer.onAir&& (check==0)){ {System.out.println("Play Sound 2");mGR.Soundplay(2); mPlayer.onAir = true; mPlayer.vy = jumpInit;}}
                }
        return true;
    }  
    
               
   public void keyPressed(int key){
       int gameKey=this.getGameAction(key);
       switch(gameKey)
       {
           case (Canvas.FIRE):{
               if(!mPlayer.onAir){mGR.Soundplay(2); mPlayer.onAir = true; mPlayer.vy = jumpInit;}
               break;
           }
           default:{

           }
               
       }
       // Raw key code -6 pauses, independent of the game action above.
       if(key==-6)
       {
           main.GameScreen=main.GamePause;
           mGR.mMenuSel=0;
       }
   }
   /**
    * Picks the platform with the smallest y at or below the egg, among those with y under 1; if
    * none qualifies, platform 0 is used. It then lands the egg the same way a contact landing
    * does.
    */
   void findnest(){
       int big =0;float a=1f;
       for(int i=0;i<mGR.mSteps.length;i++){
           if(mGR.mSteps[i].y>=mPlayer.y)
           if(a>mGR.mSteps[i].y){a=mGR.mSteps[i].y;big =i;}
                //Find the perfect nest in air
         }
       for(int j=0;j<mGR.mSteps.length;j++){
                                if(mGR.mSteps[j].type ==ONTOKRI)
                                { mGR.mSteps[j].type =NORMAL;}
                   }
if(mGR.mSteps[big].type == CIRCLE || mGR.mSteps[big].type ==WING){mGR.mScore += 100; upCounter=100; mPlayer.vy=jumpInit;}//just to increase height after jump from wing or circle
else {mPlayer.onAir = false;System.out.println("Play Sound 3"); mGR.Soundplay(3);}
                                 mPlayer.gift = mGR.mSteps[big].type;
                                 mGR.mScore += 100;
                                 mPlayer.pos = big;
                                 mGR.mSteps[big].type = ONTOKRI;
   
   
   }
    public boolean check_touch(int x1,int y1,int x,int y,int dx,int dy)
   {
	// Strict comparisons exclude the edges: with x 10 and dx 20, only 11 to 29 count as a hit.
	if((x1>x)&&(x1<x+dx))
		{
		if((y1>y)&&(y1<y+dy))
			{
			return true;
			}
		else
			return false;
		}
	else
		return false;
    }
}
