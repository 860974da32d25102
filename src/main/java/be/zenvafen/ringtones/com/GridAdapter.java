/*
 * Supplies the cells of the ringtone grid, each a title over a picture, and swaps in a second
 * picture for the cell whose sound MainActivity reports as playing. The constructor passes the
 * titles to ArrayAdapter, whose item count follows that array's length, and replaces the default
 * title and picture arrays with the caller's. getView reuses cell views through a ViewHolder kept
 * in each view's tag and reads MainActivity's static playing and pos fields on every call, so the
 * activity must call notifyDataSetChanged after changing them for the pictures to update.
 */
package be.zenvafen.ringtones.com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class GridAdapter extends ArrayAdapter<String>{
	
	String[] ringNames;
	int[] pictures;
	Context context;
	
	 /**
	  * Overwritten in the constructor by the titles passed in; getView shows those.
	  */
	 private String[] mThumbTxt = {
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
	 /**
	  * Highlight pictures, indexed by the same position as the titles, so there must be at least
	  * one per title (24 here).
	  */
	 int[] mThumbIdsChange = {
		        R.drawable.pos1change, R.drawable.pos2change,
		        R.drawable.pos3change, R.drawable.pos4change,
		        R.drawable.pos5change, R.drawable.pos6change,
		        R.drawable.pos7change,R.drawable.pos8change,
		        R.drawable.pos9change, R.drawable.pos10change,
		        R.drawable.pos11change, R.drawable.pos12change,
		        R.drawable.pos13change, R.drawable.pos14change,
		        R.drawable.pos15change, R.drawable.pos16change,
		        R.drawable.pos17change, R.drawable.pos18change,
		        R.drawable.pos19change, R.drawable.pos20change,
		        R.drawable.pos21change, R.drawable.pos22change,
		        R.drawable.pos23change,R.drawable.pos24change
		        };
		        
	/**
	 * R.id.text names the TextView inside gid_item; since getView is overridden, ArrayAdapter
	 * mainly contributes the count taken from SoundTitles.
	 */
	GridAdapter(Context c,String[] SoundTitles, int[] pics)
	{
		super(c, R.layout.gid_item, R.id.text, SoundTitles);
		context = c;
		mThumbIds = pics;
		mThumbTxt = SoundTitles;
		
		 
	}

	public View getView(int position, View gridView, ViewGroup parent) {
		 ViewHolder idHolder;
		 // A null view means there is no cell to recycle, so one is inflated and its child views
		 // are looked up once and stored in the tag.
		 if (gridView == null) {
			   LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			   gridView = inflater.inflate(R.layout.gid_item, parent, false);
			   idHolder = new ViewHolder(gridView); 
			   gridView.setTag(idHolder);
			  
			 }else {
			  idHolder = (ViewHolder)gridView.getTag();
			 }
		// Example: after a tap on the third cell MainActivity sets pos to 2 and playing to true,
		// so position 2 gets pos3change and every other cell its normal picture; once playing is
		// false, all cells use mThumbIds.
		if(MainActivity.playing && (MainActivity.pos==position))
		{
			
			idHolder.mImageView.setImageResource(mThumbIdsChange[position]);
		}else
		{
			
			idHolder.mImageView.setImageResource(mThumbIds[position]);
		}
		idHolder.mTextView.setText(mThumbTxt[position]);
		 idHolder.mImageView.setTag(position);
		
		return gridView;
	}

}
