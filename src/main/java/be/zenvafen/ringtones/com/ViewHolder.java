/*
 * Keeps one grid cell's picture and title views, found once at inflation, so reused cells skip
 * findViewById.
 */
package be.zenvafen.ringtones.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder{

    ImageView mImageView;
    TextView mTextView;

    ViewHolder(View v) {
    	mImageView = (ImageView) v.findViewById(R.id.imgview);
    	mTextView = (TextView) v.findViewById(R.id.text);
    }
}
