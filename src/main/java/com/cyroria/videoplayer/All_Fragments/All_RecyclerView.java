package com.cyroria.videoplayer.All_Fragments;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scales down the vertical value passed to fling before handing it to the
 * superclass.
 */
public class All_RecyclerView extends RecyclerView {
	
	public All_RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		// pass the vertical value on at 90%
		velocityY *= 0.9;
		// velocityY was truncated back to int above, so 1000 becomes 900 and 1001 also becomes 900
		// (from 900.9).
		return super.fling(velocityX, velocityY);
	}

}
