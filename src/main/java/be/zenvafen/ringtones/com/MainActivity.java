/*
 * Runs the ringtone screen: a grid of 24 sounds where a tap plays or stops a sound and a long tap
 * opens SetAsActivity, plus a volume slider and share, more-apps and about buttons. Playback state
 * lives in the static fields mp, playing and pos, which GridAdapter reads to mark the playing
 * cell, so each change is followed by notifyDataSetChanged. Grid taps are counted in a private
 * file and at counts 11, 23 and 35 a Google interstitial is requested; its failure passes to a
 * Facebook interstitial, whose error loads an Appnext one, which is also loaded at every onCreate.
 * Ads are shown only while isUsingApp is true, set by onCreate and onResume and cleared by
 * onPause, onDestroy and back press.
 */
package be.zenvafen.ringtones.com;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The activity is itself the Facebook interstitial's listener, so onError, onAdLoaded and the
 * other callbacks below belong to interstitialAdFAN.
 */
public class MainActivity extends Activity  implements InterstitialAdListener {
	/**
	 * Static so GridAdapter can read the playing state; playSound replaces mp with a new player
	 * for each sound, and stopPlaying stops and releases whichever is current.
	 */
	public static MediaPlayer mp = new MediaPlayer();
	public static Boolean playing = false;
	/**
	 * Grid index of the sound last started; meaningful only while playing is true.
	 */
	public static int pos = 0;
	 GridAdapter mAdapter;
	 
	/**
	 * Raw sounds by grid position, in the same order as mThumbTxt and mThumbIds, so index i of
	 * each array describes the same ringtone.
	 */
	int[] songPos = {R.raw.case1sound,R.raw.case2sound,R.raw.case3sound,R.raw.case4sound,
			 R.raw.case5sound,R.raw.case6sound,
			 R.raw.case7sound,R.raw.case8sound,
			 R.raw.case9sound,R.raw.case10sound,
			 R.raw.case11sound,R.raw.case12sound,
			 R.raw.case13sound,R.raw.case14sound,
			 R.raw.case15sound,R.raw.case16sound,
			 R.raw.case17sound,R.raw.case18sound,
			 R.raw.case19sound,R.raw.case20sound,
			 R.raw.case21sound,R.raw.case22sound,
			 R.raw.case23sound,R.raw.case24sound
			
	}; 
	/**
	 * Set to the same array object as songPos in onCreate; the long-click handler takes the
	 * resource id to pass on from here.
	 */
	int[] res;
	 private final String[] mThumbTxt = {
		        "Days",
		        "Friendship",
		        "Careless",
		        "Summer vibe",
		        "Dance melody",
		        "Cute melody",
		        "Epic",
		        "Fun",
		        "Happiness",
		        "Joyride",
		        "Scary song",
		        "Piano",
		        "Inspire",
		        "Challenge",
		        "Beautiful life",
		        "Picnic",
		        "Comedy",
		        "Technology",
		        "Arcade",
		        "Discovery",
		        "Lovely",
		        "Guitar by the beach",
		        "Exploration",
		        "Delightful"
		        };
	 
	 int[] mThumbIds = {
		        R.drawable.pos1, R.drawable.pos2,
		        R.drawable.pos3, R.drawable.pos4,
		        R.drawable.pos5, R.drawable.pos6,
		        R.drawable.pos7,R.drawable.pos8,
		        R.drawable.pos9, R.drawable.pos10,
		        R.drawable.pos11, R.drawable.pos12,
		        R.drawable.pos13, R.drawable.pos14,
		        R.drawable.pos15, R.drawable.pos16,
		        R.drawable.pos17, R.drawable.pos18,
		        R.drawable.pos19, R.drawable.pos20,
		        R.drawable.pos21, R.drawable.pos22,
		        R.drawable.pos23,R.drawable.pos24
		        };
	 
	   private SeekBar volumeSeekbar = null;
		private AudioManager audioManager = null;
		String InterstitialID;
		RelativeLayout progressLoaderAd;
		FrameLayout adlayout;
		String AppName;
		String DeveloperName;
		int numberOfLaunches = 0;
		String Text_OnCreate;
		/**
		 * Posts the task that hides the ad loading overlay.
		 */
		Handler handler = new Handler();
		Runnable runnable;
		/**
		 * Holds only the result of the last initConnectionStatus call, which is repeated before
		 * each ad decision.
		 */
		boolean isConnected;
		String ShareVia;
		boolean isUsingApp;
		boolean showRateDialog = false;
		//Facebook
		com.facebook.ads.InterstitialAd interstitialAdFAN; 
		AdView adViewFAN;
		// APPNEXT Custom Interstitial ad
	
		String TextAppId;
		Interstitial interstitial_AdAppNext;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlayout);
		initConnectionStatus();
		Text_OnCreate = getResources().getString(R.string.textoncreate);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The flag is absent on a fresh install, so this block runs once: it shows the welcome
		// toast and seeds the tap counter file with 0, which clickCountAds parses as a number.
		boolean firstTime = prefs.getBoolean("firstTime", false);
		if(!firstTime)
		{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.textoncreate), Toast.LENGTH_LONG).show();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("firstTime", true);
			editor.commit();
			write("0", "fileclick");
		}
		
		
		// The phone permission explanation is offered at most once, because the flag is saved as
		// soon as the dialog is shown, whatever the user answers.
		boolean firstTimeDialog = prefs.getBoolean("phonePermissionDialog", false);

		if(!firstTimeDialog)
		{
			// Runtime permissions exist only above API 22; on older devices, or when the
			// permission is already granted, the flag stays unset and the check repeats on the
			// next launch.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
			if(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
				AlertDialog.Builder alert;
				alert =     new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog_Alert));

    alert.setTitle("Grant Phone Permission")
					.setMessage("We need Phone permission to stop the sound playing in the background when you receive a call. Grant permission?\n\nNote: This permission is not necessary for main app functions.")
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						public void onClick(
								DialogInterface dialog,
								int which) {
							// Shows the system prompt for READ_PHONE_STATE with request code 248.
							MainActivity.this.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 248);

						}

					}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

				public void onClick(
						DialogInterface dialog,
						int which) {
					dialog.dismiss();
				}

			});


    alert.show();

				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("phonePermissionDialog", true);
				editor.commit();
			}
		}}

		isUsingApp = true;
		res = songPos;
		AppName = getResources().getString(R.string.app_name);
		ShareVia = getResources().getString(R.string.textsharevia);

		DeveloperName = getResources().getString(R.string.developer_name);
		InterstitialID = getResources().getString(R.string.interstitial);

	   // Ties the hardware volume stream for this screen to music, the stream the slider sets.
	   setVolumeControlStream(AudioManager.STREAM_MUSIC);
	   initControls();
	   // Spacer view that is hidden once the Google banner has loaded.
	   final View adMargin = findViewById(R.id.view);
		progressLoaderAd = (RelativeLayout)findViewById(R.id.progressBarLoadAd);
		adlayout =   (FrameLayout)findViewById(R.id.adlayout)  ;
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(InterstitialID);
		interstitialRequest = new AdRequest.Builder().build();
		// Checked again to decide whether the loading overlay starts hidden; when offline no ad
		// callback would come to hide it.
		initConnectionStatus();
		if(!isConnected)
		{
			progressLoaderAd.setVisibility(View.GONE);
		}
		// On load the Google interstitial is shown if the screen is in use and the overlay hidden;
		// on failure, with a connection confirmed twice, the Facebook interstitial is tried.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				showInterstitial();
				progressLoaderAd.setVisibility(View.GONE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				if (isConnected) {
					progressLoaderAd.setVisibility(View.GONE);
					initConnectionStatus();
					if (isConnected) {
						// interstitialAdFAN is assigned further down in onCreate; this callback
						// fires only after a load started by clickCountAds, which runs after
						// onCreate.
						interstitialAdFAN.loadAd();
					}
				}
			}


		});
		// Lets the back button close the Appnext ad and sets its close button colour, as a hex
		// string, and its label.
		InterstitialConfig config = new InterstitialConfig();
		config.setBackButtonCanClose(true);
		config.setButtonColor("#4CAF50");
		config.setSkipText("Close");
		interstitial_AdAppNext = new Interstitial(this, getResources().getString(R.string.AppNextAppId), config);
		interstitial_AdAppNext.setOnAdLoadedCallback(new OnAdLoaded() {
			@Override
			public void adLoaded() {
				// The Appnext ad requested at each onCreate is shown only if the screen is still
				// in use when it arrives; otherwise it is not shown.
				if(isUsingApp) {
					interstitial_AdAppNext.showAd();
					progressLoaderAd.setVisibility(View.GONE);
				}
			}
		});

		interstitial_AdAppNext.setOnAdClickedCallback(new OnAdClicked() {
			@Override
			public void adClicked() {

			}
		});

		interstitial_AdAppNext.setOnAdClosedCallback(new OnAdClosed() {
			@Override
			public void onAdClosed() {

			}
		});
		// An Appnext failure hands over to the Facebook interstitial, whose onError below loads
		// Appnext in turn.
		interstitial_AdAppNext.setOnAdErrorCallback(new OnAdError() {
			@Override
			public void adError(String error) {
				interstitialAdFAN.loadAd();
			}
		});
		interstitial_AdAppNext.loadAd();
		// Caps the overlay shown at launch at about three seconds; overlays raised later by
		// clickCountAds are hidden only by the ad callbacks.
		runnable = new Runnable(){
			public void run() {
				if(progressLoaderAd.getVisibility()==View.VISIBLE){progressLoaderAd.setVisibility(View.GONE);}
			}
		};
		handler.postDelayed(runnable, 3000);
		final com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		AdRequest banner = new AdRequest.Builder().build();
		adView.loadAd(banner);
		// If the Google banner fails, the Facebook banner in adlayout is loaded and the Google
		// view destroyed and hidden; if it loads, the spacer is hidden.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adViewFAN.loadAd();
				adView.destroy();
				adView.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				adMargin.setVisibility(View.GONE);
			}
		});

		// Create an InterstitialAd instance
		//Facebook
		interstitialAdFAN = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FANinterstitial));

		interstitialAdFAN.setAdListener(this);
		//Banner
		adViewFAN = new AdView(this,  getResources().getString(R.string.FANbanner), AdSize.BANNER_320_50);
		// The Facebook banner sits in the layout from the start but loads only after a Google
		// banner failure; its listener hides it on error and shows it on load.
		adlayout.addView(adViewFAN);


		adViewFAN.setAdListener(new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				adViewFAN.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				adViewFAN.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		});

        GridView gridView = (GridView) findViewById(R.id.grid_view);
        // The adapter gets this class's titles and pictures; the 24 titles set the number of
        // cells.
        mAdapter = new GridAdapter(this,mThumbTxt,mThumbIds);

        gridView.setAdapter(mAdapter);
		ImageButton sharebutton = (ImageButton) findViewById(R.id.share);
		sharebutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				// The shared text is the store link built from this app's package name.
				shareApp(AppName+" download for free on Google Play", "https://play.google.com/store/apps/details?id="+getPackageName());
				stopPlaying();
			}

			// Wraps the send intent in a chooser titled with the share-via text, so the user picks
			// the target app.
			private void shareApp(String subject, String text) {

				final Intent intent = new Intent(Intent.ACTION_SEND);

				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, text);
				startActivity(Intent.createChooser(intent, getResources().getString(R.string.textsharevia)));
			}

		});

		ImageButton moreaps = (ImageButton) findViewById(R.id.moreaps);
		moreaps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A market: search link for this developer name, opened by the store app.
				Uri uri = Uri.parse("market://search?q=pub:\"" + DeveloperName + "\"");
				Intent goingtomarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goingtomarket);
				stopPlaying();
			}
		});
		ImageButton about = (ImageButton) findViewById(R.id.infop);
		about.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent about = new Intent(MainActivity.this,
						About.class);
				startActivity(about);
				overridePendingTransition(R.anim.flip_horizontal_in,
						R.anim.flip_horizontal_out);
				stopPlaying();

			}
		});
        //When user clicks on the item

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // A tap counts toward the ad thresholds and then toggles sound: tapping the playing
            // cell stops it, any other cell switches to its sound.
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {

            	clickCountAds();
                playSound(pos);
               
            }
        });
        // Example: a long tap on position 11 stops playback and sends NAME Piano, PATH the id of
        // case12sound and FILE Piano.mp3 to SetAsActivity; returning true consumes the long tap so
        // the normal tap handler does not also run.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, int position, long id) {
				clickCountAds();
				stopPlaying();
				Intent transferIntent = new Intent(MainActivity.this,
						SetAsActivity.class);
				if (transferIntent != null) {
					
					transferIntent.putExtra("NAME", mThumbTxt[position]);
					transferIntent.putExtra("PATH", res[position]);
					transferIntent.putExtra("FILE", mThumbTxt[position]+".mp3");
					
					startActivity(transferIntent);
					overridePendingTransition(R.anim.flip_horizontal_in,
							R.anim.flip_horizontal_out);
				}
				return true;
			}
		});
        
    }

	/**
	 * Connecting counts as connected; with no active network isConnected becomes false.
	 */
	private void initConnectionStatus() {
		final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	/**
	 * Links the slider to the music stream: its maximum and start position come from AudioManager,
	 * and each progress change, by touch or by onKeyDown, is written back as the stream volume
	 * with flags 0, so no system volume panel appears.
	 */
	@SuppressWarnings("null")
	private void initControls()
	{
		try
		{
			volumeSeekbar = (SeekBar)findViewById(R.id.sbsz);
			audioManager = (AudioManager)getSystemService(AUDIO_SERVICE); 
        	volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)); 
        	volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        	volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() { 
				@Override 
				public void onStopTrackingTouch(SeekBar seekBar) { 
				} 
 
				@Override 
				public void onStartTrackingTouch(SeekBar seekBar) { 
				} 
 
				@Override 
				public void onProgressChanged(SeekBar seekBar, int progress,  
						boolean fromUser) { 
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,0); 
				} 
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Volume keys are consumed and move the slider one step, whose listener then sets the stream
	 * volume; the slider clamps to its range, so at progress 0 volume down asks for -1 and stays
	 * at 0.
	 */
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		 boolean consumed = true; 
	        if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) { 
	        	int index = volumeSeekbar.getProgress(); 
	        	volumeSeekbar.setProgress(index+1);
	        } 
	        else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) { 
	        	int index = volumeSeekbar.getProgress(); 
	        	volumeSeekbar.setProgress(index-1);
	        } 
	        else 
	        { 
	            // Any other key gets the default handling.
	            consumed = super.onKeyDown(keyCode, event); 
	        } 
	        return consumed; 
	    } 
	/**
	 * Leaving the screen stops the sound and blocks ad display, since every ad load callback
	 * checks isUsingApp before showing.
	 */
	@Override
	public void onPause() {
		super.onPause();
		isUsingApp = false;
		stopPlaying();
	}

	@Override
	public void onResume() {
		super.onResume();
		isUsingApp = true;
	}

	@Override
	public void onDestroy() {
		// Stops and releases the shared player; exceptions, such as from a player already released
		// by stopPlaying or the completion listener, are ignored.
		super.onDestroy();
		isUsingApp = false;
		
		try{
			playing = false;
		mp.stop();
		mp.release();}catch(Exception e){}
	}
	/**
	 * The old player is always stopped first so only one sound plays. Example: with pos 3 playing,
	 * a tap on 3 only stops it; a tap on 5 stops 3, sets pos to 5, redraws the grid so cell 5
	 * shows its highlight picture, then starts case6sound.
	 */
	private void playSound(int songPosInt) {
        // Play the MP3
		try{
			if (playing && pos==songPosInt) {
            	
				// Stop the sound
            	stopPlaying();
            } else {
            	// Stop the sound (from another song)
            	
            	stopPlaying();
            	// Start the new song
            	pos = songPosInt;
				playing = true;
				mAdapter.notifyDataSetChanged();
				// MediaPlayer.create returns an already prepared player, so start can follow
				// straight away.
				mp = MediaPlayer.create(this, songPos[songPosInt]); 
            	mp.start();
            	// Set the position
            	pos = songPosInt;
            	playing = true;
            	
				//Set button deselected after a sound play finished
            	mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mpOnComplete) {
						mpOnComplete.release();
						playing = false;
						mAdapter.notifyDataSetChanged();
						playing = false;
					}
				});
           }}
		catch(Exception e)
		{
			
		}
        
    }
	/**
	 * Called before every new sound and on every move away from the screen. playing is cleared
	 * before stop, so it ends false even when stop throws on a player that was already released;
	 * the catch ignores such errors.
	 */
	private void stopPlaying()
	{
	
		try{
		playing = false;
		mp.stop();
		mp.release();
		playing = false;
		mAdapter.notifyDataSetChanged();
		}catch(Exception e){}
	}
	/**
	 * Sizes a buffer from available() and fills it from the private file; errors are printed, not
	 * thrown, and the result stays empty if the file cannot be opened.
	 */
	public String read(String fileName) {
        String content = "";
        try {
            FileInputStream fis = this.openFileInput(fileName);
            int length = fis.available();
            byte[] input = new byte[length];
            while (fis.read(input) != -1) {}
            fis.close();
            content = content + new String(input);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
 
    /**
     * MODE_PRIVATE replaces the file's whole content rather than appending; errors are printed and
     * ignored.
     */
    public void write(String content,String fileName) {
        FileOutputStream fos;
        try {
            fos = openFileOutput(fileName, MODE_PRIVATE);
            fos.write(content.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * A tap counter kept across launches in the file fileclick. Each grid tap or long tap adds one
     * and rewrites the file; at exactly 11, 23 or 35, and with a connection, the overlay is shown
     * and a Google interstitial requested. Example: the file holds 10, a tap makes 11 and requests
     * an ad; past 35 no threshold matches again.
     */
    private void clickCountAds()
    {
		String fileclickValue = read("fileclick");
		int numberOfClicks = Integer.valueOf(fileclickValue);
		numberOfClicks++;
		fileclickValue = Integer.toString(numberOfClicks);
		write(fileclickValue,"fileclick");
		if(numberOfClicks==11)
		{
			initConnectionStatus();
			if (isConnected) {
				progressLoaderAd.setVisibility(View.VISIBLE);
				interstitial.loadAd(interstitialRequest);
			}}
		if(numberOfClicks==23)
		{
			initConnectionStatus();
			if (isConnected) {
				progressLoaderAd.setVisibility(View.VISIBLE);
				interstitial.loadAd(interstitialRequest);
			}
		}
		if(numberOfClicks==35)
		{
			initConnectionStatus();
			if (isConnected) {
				progressLoaderAd.setVisibility(View.VISIBLE);
				interstitial.loadAd(interstitialRequest);
			}
		}
    }
    
    //Interstitial Admob
	private InterstitialAd interstitial;
	/**
	 * Built once in onCreate and reused for every interstitial request from clickCountAds.
	 */
	AdRequest interstitialRequest;


	/**
	 * Called from the Google load callback; while the screen is not in use, the loaded ad is not
	 * shown.
	 */
	public void showInterstitial() {
		// Show the ad only while the app is in use
		if(isUsingApp) {
			interstitial.show();
		}
	}

	/**
	 * Facebook interstitial failed: the request passes to Appnext.
	 */
	@Override
	public void onError(Ad ad, AdError adError) {
		interstitial_AdAppNext.loadAd();
	}

	/**
	 * Facebook interstitial loaded: shown only while the screen is in use.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		if(isUsingApp) {
			interstitialAdFAN.show();
		}
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onBackPressed() {
		// Cleared before finishing, so ad loads that complete during shutdown are not shown.
		isUsingApp = false;
		finish();
		super.onBackPressed();
	}


}
