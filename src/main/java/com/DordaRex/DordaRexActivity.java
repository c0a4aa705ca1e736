package com.DordaRex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DordaRexActivity extends Activity implements GLSurfaceView.Renderer {
   
	boolean biggerscreen=true;
	
	GraphicsData graphicsData = new GraphicsData();
	OpenGLRendering openGLRenderingObject;
	Controls controls;
	Textures textures;
	TimerActions timerActions;
	MenuSystem menuSystem = new MenuSystem();
   
    boolean adactive = false;
    private GLSurfaceView mGLSurfaceView;
    FrameLayout frameLayout;
    static AdView adView;
    Handler handler = new Handler();
	static LinearLayout adLayout;
	static LinearLayout adButtonLayout;
    static boolean exitgame = false;
    static float ratio,z_coordinate_for_controls;
    
    int QuadroAdCount=0,FootyarenaAdCount=0,StickmanAdCount=0,gamebeingad=0;
    
    Random rand;
    Button adButton;
    String[] gamead={"QuadrovilleFree","smallrobots","sr.footyarena"};
    
    int prepausestatusmessage=0;
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

	    Display display = getWindowManager().getDefaultDisplay(); 
	    adButton=new Button(this);
			
	    if (display.getWidth()>1200)
        {	adView = new AdView(this, AdSize.IAB_MRECT, "YOUR_ADMOB_PUBLISHER_ID"); 
        	adButton.setWidth(700);adButton.setHeight(110);}
        else if (display.getWidth()>780)
            	{adView = new AdView(this, AdSize.IAB_BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
        	adButton.setWidth(700);adButton.setHeight(110);}
        else {	adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
	    	    adButton.setWidth(200);
	    	    adButton.setHeight(30);
				biggerscreen=false;	}
		
   	    controls = new Controls(display.getWidth(),display.getHeight());  
   	    timerActions=new TimerActions(controls);
   	    openGLRenderingObject=new OpenGLRendering(timerActions);

		Timer timer = new Timer();
		TimerTask task = new TimerTask(){public void run() {TimerMethods();}};
    	timer.schedule(task, 0,10);
        mGLSurfaceView = new GLSurfaceView(this);
        mGLSurfaceView.setRenderer(this);
        adButton.setText(" ");
        
        rand=new Random();
        
        adView.loadAd(new AdRequest());
        adLayout = new LinearLayout(this);
        adButtonLayout = new LinearLayout(this);
        adLayout.addView(adView);
        adButtonLayout.addView(adButton);
        
        frameLayout= new FrameLayout(this);
        frameLayout.addView(mGLSurfaceView);
        frameLayout.addView(adLayout);
        frameLayout.addView(adButtonLayout);
        
        adLayout.setPadding(0, 5, 0, 0);
        
        adLayout.setHorizontalGravity(Gravity.CENTER);
        adButtonLayout.setHorizontalGravity(Gravity.CENTER);
              
        adLayout.setVisibility(View.INVISIBLE);
        adButtonLayout.setVisibility(View.INVISIBLE);
        setContentView(frameLayout);



        QuadroAdCount=getPreferences(MODE_PRIVATE).getInt("QuadroAdCount", 0);
        StickmanAdCount=getPreferences(MODE_PRIVATE).getInt("StickmanAdCount", 0);
        FootyarenaAdCount=getPreferences(MODE_PRIVATE).getInt("FootyarenaAdCount", 0);
        
        //don't advertise games that are already installed
        boolean havegame = true;
        try {getPackageManager().getPackageInfo("com.QuadrovilleFree",0);}
        catch(Exception ex) {havegame= false;}
   	    if (havegame){QuadroAdCount=2;}//game already installed
        havegame = true;
        try{getPackageManager().getPackageInfo("com.smallrobots",0);}
        catch(Exception ex) {havegame= false;}
   	    if (havegame){StickmanAdCount=2;}
	    havegame = true;
   	    try{getPackageManager().getPackageInfo("com.sr.footyarena",0);}
   	    catch(Exception ex) {havegame= false;}
   	    if (havegame){FootyarenaAdCount=2;}
        
        
        adButton.setOnClickListener(new View.OnClickListener() {
       			public void onClick(final View v) 
	            {if(gamebeingad==0)QuadroAdCount++;
	 	         if(gamebeingad==1)StickmanAdCount=2;
	 	         if(gamebeingad==2)FootyarenaAdCount++;
	 	         
            	 Uri marketUri = Uri.parse("market://details?id=com."+gamead[gamebeingad]);
            	 Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri); 	
            	 startActivity(marketIntent);	
            	 adButtonLayout.setVisibility(View.INVISIBLE);}});
    }
    
    void displayAd()
    {if (!adactive)
        {handler.post(new Runnable(){@Override public void run(){
        		      
        		      boolean adforourgame=false;
        		      int ourAdChance = rand.nextInt(5);
                  	  if (ourAdChance==1)
                  	  {adactive=true;adforourgame=putadforourgame();
                  	  if (!adforourgame){adLayout.setVisibility(View.VISIBLE);adLayout.bringToFront();adView.bringToFront();}}
                  	  
                  	  if (!adforourgame)
        		      {adLayout.setVisibility(View.VISIBLE);adLayout.bringToFront();adView.bringToFront();adactive=true;   
        		      
        		      }
        		            
        	  }}
        	);
        }	
    }
    
    void notdisplayAd()
    {if (adactive)       
        {handler.post
        	(new Runnable(){
        		
        		  @Override
        		  public void run(){
        			
        			  adLayout.setVisibility(View.INVISIBLE);adButtonLayout.setVisibility(View.INVISIBLE);adactive=false;adView.loadAd(new AdRequest());
        		  }}
	        	);
        }
    }
   
    public void onDrawFrame(GL10 gl) 
    {
    	 try
    	   {    
    		   gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
    		   gl.glMatrixMode(GL10.GL_MODELVIEW);  
    		   gl.glLoadIdentity();         
    	   
    	    if (menuSystem.menuInUse){displayAd();
           
           gl.glPushMatrix();
           
    	   gl.glPushMatrix();
           gl.glScalef(ratio/1.66667f,1,1);	
	       gl.glVertexPointer(3, GL10.GL_FLOAT , 0,graphicsData.VertexBufferMenu);     		
    	   gl.glTexCoordPointer(2 , GL10.GL_FLOAT , 0,graphicsData.TextureStd);      
    	   gl.glBindTexture(GL10.GL_TEXTURE_2D,1);
    	   gl.glDrawElements(GL10.GL_TRIANGLES , 6,GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);  
    	   gl.glPopMatrix();
    	   
    	   gl.glBindTexture(GL10.GL_TEXTURE_2D,menuSystem.buttonTexture);
    	   gl.glVertexPointer(3, GL10.GL_FLOAT , 0,graphicsData.VertexBufferMenuButtons);    	   
    	   gl.glDrawElements(GL10.GL_TRIANGLES , 6,GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);  
    	   
    	   if (menuSystem.pushedButtonTexture>0)
    	   {
    		gl.glBindTexture(GL10.GL_TEXTURE_2D,menuSystem.pushedButtonTexture);
       	   gl.glDrawElements(GL10.GL_TRIANGLES , 6,GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);  
    	   }
           gl.glPopMatrix();}

    	   else
	       {
        	 if (timerActions.statusMessage==4 ||timerActions.statusMessage==5 ||timerActions.statusMessage==47 ||timerActions.statusMessage==49 ||
        		 timerActions.statusMessage==52 ||timerActions.statusMessage==53 ||timerActions.statusMessage==54 ||timerActions.statusMessage==55)
        		 displayAd();
        	 else notdisplayAd();
        	 
             openGLRenderingObject.RenderStatusMessage(gl);  
             openGLRenderingObject.RenderTheControls(gl); 	
             openGLRenderingObject.RenderScore(gl,menuSystem.teamColourChosen,menuSystem.opposingTeamColour);	  
           	 openGLRenderingObject.RenderThePitch(gl);  
           	 openGLRenderingObject.RenderBall(gl);		 
           	 openGLRenderingObject.RenderTeam(gl,timerActions.hT ,menuSystem.teamColourChosen, true);
		     openGLRenderingObject.RenderTeam(gl,timerActions.aT ,menuSystem.opposingTeamColour,false);
		     
		     }
    	   } 
    	   catch(Exception ex){}
    
   }
     
         
    public boolean onTouchEvent(final MotionEvent event) 
    {
      try
      {
       if (menuSystem.menuInUse){menuSystem.HandleMenuUserInput(controls,event,timerActions);}
       
       else if (timerActions.statusMessage==47){if (controls.gettouchscreenY(event.getY())>-0.0f)
         {if ((controls.MenuTouchDownX(event))>-1.5f && (controls.MenuTouchDownX(event))<-0.0f){timerActions.statusMessage=0;}
          if ((controls.MenuTouchDownX(event))>0.1f && (controls.MenuTouchDownX(event))<1.5f){timerActions.statusMessage=0;menuSystem.SwitchOnMenus(1);}
         }}
       
       else
       {
        controls.HandleTouchScreen(event);
	   }    	 
      }	 
      catch(Exception ex){}  
      return true;
    }
    
    public void onSurfaceCreated(GL10 gl, EGLConfig config) 
    {        
        new Textures(gl,getBaseContext().getResources());    
    	gl.glClearColor(0.0f,0.25f,0.f,1.0f);
    	gl.glClearDepthf(1.0f);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT ,GL10.GL_NICEST);
        gl.glShadeModel (GL10.GL_SMOOTH);
        gl.glDisable(GL10.GL_DITHER);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);//ready to recieve vertices from vertex buffer
        gl.glEnable(GL10.GL_TEXTURE_2D);//Enable the texture state
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); //Tell OpenGL to expect texture array
        gl.glEnable (GL10.GL_ALPHA_TEST); 
        gl.glAlphaFunc ( GL10.GL_GREATER, 0.1f  ) ;
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) 
    {
        gl.glViewport(0, 0, width, height);
        ratio = (float) width / height;
        float eyez=-5.f;
		float near=3.f;
		gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glFrustumf(-ratio, ratio, -1, 1, near,1000);
        GLU.gluLookAt(gl, 0f, 0f, eyez, 0f, 0f, 0f, 0.0f, 1.0f, 0.0f);
        z_coordinate_for_controls=near+eyez;
        
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glFlush();
    }
	
	
	
	
	
	@Override
	protected void onPause(){
		
		getPreferences(MODE_PRIVATE).edit().putInt("StickmanAdCount", StickmanAdCount).commit();
		getPreferences(MODE_PRIVATE).edit().putInt("FootyarenaAdCount", FootyarenaAdCount).commit();
		getPreferences(MODE_PRIVATE).edit().putInt("QuadroAdCount", QuadroAdCount).commit();
	
		this.prepausestatusmessage=timerActions.statusMessage;
		if (! menuSystem.menuInUse)timerActions.statusMessage=47;
		mGLSurfaceView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume(){
		if (this.prepausestatusmessage!=0)
		timerActions.statusMessage=prepausestatusmessage;	
		mGLSurfaceView.onResume();
		super.onResume();
	}
	
	
	
	
	
    private void TimerMethods()
    {  
    	
    	if (exitgame)
    	{
    	 getPreferences(MODE_PRIVATE).edit().putInt("StickmanAdCount", StickmanAdCount).commit();
    	 getPreferences(MODE_PRIVATE).edit().putInt("FootyarenaAdCount", FootyarenaAdCount).commit();
    	 getPreferences(MODE_PRIVATE).edit().putInt("QuadroAdCount", QuadroAdCount).commit();
    	 finish();
    	 android.os.Process.killProcess(android.os.Process.myPid());
    	}
    	
    	if(! menuSystem.menuInUse && timerActions.statusMessage!=47)
    		timerActions.ThingsToDoEvery10MilliSeconds(menuSystem);
 
    }
    
    @Override
   	public boolean onKeyDown(final int keyCode, final KeyEvent event) 
    {
        try
        {controls.solidButtons(keyCode, menuSystem,timerActions);
        }
        catch(Exception ex) {}
      return keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_MENU || super.onKeyDown(keyCode, event);
    }
    
    
    boolean putadforourgame()
    {boolean adforourgame=false;
	  try
	  {
	 
	    int gameChoice = rand.nextInt(3);
        
        if(gameChoice==0 && QuadroAdCount<2){gamebeingad=0;
        if(biggerscreen){adButton.setBackgroundDrawable (new BitmapDrawable(BitmapFactory.decodeResource(getBaseContext().getResources(),R.drawable.qd_ad_b)));}
	    else{adButton.setBackgroundDrawable (new BitmapDrawable(BitmapFactory.decodeResource(getBaseContext().getResources(),R.drawable.qd_ad_s)));}
	    adButtonLayout.setVisibility(View.VISIBLE);adButtonLayout.bringToFront();adButton.bringToFront();adforourgame=true;}
	   
        if (gameChoice==1 && FootyarenaAdCount<2){gamebeingad=2;
        if(biggerscreen){adButton.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getBaseContext().getResources(),R.drawable.fa_ad_b)));}
	    else{adButton.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getBaseContext().getResources(),R.drawable.fa_ad_s)));}
 	    adButtonLayout.setVisibility(View.VISIBLE);adButtonLayout.bringToFront();adButton.bringToFront();adforourgame=true;}
	   
	   if (gameChoice==2 && StickmanAdCount<2){gamebeingad=1;
	   if(biggerscreen){adButton.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getBaseContext().getResources(),R.drawable.st_ad_b)));}
	   else{adButton.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getBaseContext().getResources(),R.drawable.st_ad_s)));}
 	   adButtonLayout.setVisibility(View.VISIBLE);adButtonLayout.bringToFront();adButton.bringToFront();adforourgame=true;}
	   
	  }
	  catch(Exception ex) {}
	  return adforourgame;
    }
    
}
