/*
 * Lists the bundled sounds from Sound.DATA, each row showing the sound's name and a thumbnail
 * drawable found by name, and opens PlaySoundScreen when a row is tapped. The tapped row's
 * position is passed as the sound index, so the adapter and the click handler both rely on rows
 * following the order of Sound.DATA. Row views are recycled, with their child views cached in a
 * ViewHolder kept in each row's tag.
 */
package com.peldevia.dreamsounds.android.soundlist.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.Sound;
import com.peldevia.dreamsounds.android.common.views.DreamSoundsActivity;
import com.peldevia.dreamsounds.android.player.views.PlaySoundScreen;

public class ChooseSoundScreen extends DreamSoundsActivity
{
	private static final String TAG = ChooseSoundScreen.class.getName();
	
	/**
	 * The value stored under this key is a row position, which is also the sound's index in
	 * Sound.DATA.
	 */
	public static final String KEY_SOUND_INDEX = "sound_index";
	
	private ListView installedSoundsList;
	private LayoutInflater mInflater;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.sound_list_screen );
	
		mInflater = LayoutInflater.from( this );
		
		installedSoundsList = (ListView)findViewById( R.id.listViewInstalledSounds );
		installedSoundsList.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> list, View view, int position, long id )
			{
				Intent i = new Intent( ChooseSoundScreen.this, PlaySoundScreen.class );
				// Tapping the third row, for example, passes 2, which is the index of
				// Sound.DATA[2].
				i.putExtra( KEY_SOUND_INDEX, position );
				startActivity( i );
			}
		} );
		
		ArrayAdapter<Sound> adapter = new ArrayAdapter<Sound>( this, R.layout.sound_row, Sound.DATA )
		{
			@Override
		    public View getView( int position, View convertView, ViewGroup parent )
		    {
		        ViewHolder holder;
		        // A null convertView means there is no recycled row, so one is inflated and its
		        // child lookups are cached in the tag, letting reused rows skip findViewById.
		        if ( convertView == null )
		        {
		            convertView = mInflater.inflate( R.layout.sound_row, null );
		            holder = new ViewHolder();
		            holder.text = (TextView)convertView.findViewById( R.id.textSoundName );
		            holder.icon = (ImageView)convertView.findViewById( R.id.imageSoundThumbnail );
		            convertView.setTag( holder );
		        }
		        else
		        {
		            holder = (ViewHolder) convertView.getTag();
		        }
		        holder.text.setText( Sound.DATA[position].getName() );
		        
		        // Thumbnails are bundled as drawables named after the sound's thumb filename
		        String thumbName = Sound.DATA[position].getThumbImageFilename();
				// getIdentifier returns 0 when no drawable with that name exists in this package.
				int resourceId = getResources().getIdentifier( thumbName, "drawable", getPackageName() );
				holder.icon.setImageResource( resourceId );

		        return convertView;
		    }
		};
		
		installedSoundsList.setAdapter( adapter );
		
	    // Runs on every onCreate, including when the activity is recreated after a configuration
	    // change.
	    AppRater.appLaunched( this ); 

	}
	
	/**
	 * Holds a row's name and thumbnail views so getView can fill a recycled row without looking
	 * them up again.
	 */
	static class ViewHolder
	{
	    TextView text;
	    ImageView icon;
	}

	/**
	 * Adds nothing beyond the superclass behaviour, as does onDestroy below.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

}
