/*
 * Holds the fixed catalogue of bundled sounds and turns each sound's mixed-case key into the names
 * of its image and audio resources. Each Sound stores a key, a display name and a description, and
 * none of them change after construction. Every derived name is the key lowercased, plus a suffix
 * for images and none for audio. For all entries in DATA, these names match entries in R.drawable
 * and R.raw. The instance getters simply pass the stored key to the static helpers, so callers
 * holding only a key get the same results.
 */
package com.peldevia.dreamsounds.android.common.models;

public class Sound {
	private static final String TAG = Sound.class.getName();
			
	/**
	 * Twenty-one entries, sorted alphabetically by display name. The first argument of each is the
	 * key from which every resource name is derived, so renaming a key also means renaming its
	 * image and audio resources.
	 */
	public static final Sound[] DATA = {
		new Sound("Amazon_Jungle", "Amazon Jungle", "Settle down for the night in the Amazon jungle. Listen to the dense rainforest come alive with insects, crickets and tree frogs."),
		new Sound("Babbling_Stream_Original", "Babbling Stream", "Let your troubles wash away with the sounds of a mountain stream flowing through boulders and ancient rocks."),
		new Sound("Cat_Purring", "Cat Purring", "The sound of a contented little Tabby kitten purring away."),
		new Sound("Ceiling_Fan", "Ceiling Fan", "It's hot! This old ceiling fan provides a cooling breeze and a soothing mechanical whir to help you gently drift off to sleep."),
		new Sound("City_Noise_Original", "City Noise", "Let the ambient sounds of Tokyo city at night gently lull you to sleep."),
		new Sound("Crickets_Original", "Crickets and Frogs", "The dusk chorus of crickets and frogs in South Africa will soothe and calm your spirit."),
		new Sound("Formula_1", "Formula 1", "Onboard recording of a Formula 1 car doing a flying lap at the Bahrain Grand Prix. "),
		new Sound("Grandfather_Clock", "Grandfather Clock", "This antique grandfather clock has a mechanical tick with real character. Focus on the repetitive tick-tock to take your mind off the stresses of the day."),
		new Sound("Howling_Gale", "Howling Gale", "Imagine you're in a tropical storm with the wind howling around your windows and doors, luckily you're safely tucked up in bed!"),
		new Sound("Rain_Original", "Rain", "A torrential downpour beats down on to brick paths and wooden roofs. "),
		new Sound("Rain_On_Tent", "Rain On Tent", "Snuggle up in your tent as the rain beats down all around you."),
		new Sound("Stream_Under_Bridge", "Stream Under Bridge", "You are walking in the countryside and you stumble across an ancient stone bridge with a gentle stream running beneath it. If you listen carefully you can hear the water echo from the underside of the bridge as it travels over shallow rocks. "),
		new Sound("Thunder_Storm_Original", "Thunder Storm", "Snuggle up under the covers as thunder rolls, lightning flashes and torrential rain beats against your window."),
		new Sound("Train_Ride", "Train Ride", "This old train make a familiar clickety-clack as it travels along miles of tracks. "),
		new Sound("Tropical_Rainforest_Original", "Tropical Rainforest", "Listen to birds of paradise including the Northern Whipbird and Riflebirds in this magical recording of a tropical rainforest."),
		new Sound("Vacuum_Cleaner", "Vacuum Cleaner", "The vacuum cleaner is one of the most familar sounds of the household. Don't worry though, you don't have to do any cleaning! "),
		new Sound("Waterfall_Original", "Waterfall", "Lounge by this beautiful waterfall and let your stress wash away. Perfect for Tinnitus sufferers."),
		new Sound("Waves_Original", "Waves", "Relax on this paradise island and listen to the waves roll in during this amazing sunset."),
		new Sound("White_Noise_Original", "White Noise", "Hear the birth of the universe! White noise, also known as cosmic background microwave radiation, comes from particles emitted when the universe was born."),
		new Sound("Wind_Chimes_Original", "Wind Chimes", "A gentle wind blows through long tubular chimes as you meditate inside this tranquil Thai temple."),
		new Sound("Wood_Fire", "Wood Fire", "There is nothing as comforting as a roaring fire, listen to the logs crackle and pop as they provide a warm relaxing glow."),
	};
	 
	/**
	 * Kept in its original mixed case. It is lowercased only when a resource name is built, so
	 * toString still shows the key as written.
	 */
	private final String filename;
	private final String name;
	private final String description;
	
	/**
	 * Nothing is checked here. A null filename is stored, and any name getter then throws
	 * NullPointerException when it calls toLowerCase.
	 */
	public Sound(String filename, String name, String description){
		this.filename = filename;
		this.name = name;
		this.description = description;
	}
	
	@Override
	public String toString() {
		// For example, the Cat_Purring entry gives "Cat Purring (filename: Cat_Purring)".
		return this.name + " (filename: " + this.filename + ")";
	}
	
	public String getFilename() {
		return this.filename;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	/**
	 * Recomputed on each call rather than cached, so the result always follows the stored key.
	 */
	public String getThumbImageFilename() {
		return createThumbImageFilename(filename);
	}
	
	public String getMainImageFilename() {
		return createMainImageFilename(filename);
	}
	
	public String getPreviewImageFilename() {
		return createPreviewImageFilename(filename);
	}
	
	public String getAudioFilename() {
		return createAudioFilename(filename);
	}

	/**
	 * Static so a resource name can be built from a bare key without a Sound instance. For
	 * example, "Wood_Fire" gives "wood_fire_thumb".
	 */
	public static String createThumbImageFilename(String filename){
		return filename.toLowerCase() + "_thumb";
	}
	
	/**
	 * For example, "Train_Ride" gives "train_ride_main", the full-size image name.
	 */
	public static String createMainImageFilename(String filename){
		return filename.toLowerCase() + "_main";
	}
	
	/**
	 * Lowercased before the suffix is added: "Amazon_Jungle" gives "amazon_jungle_preview".
	 */
	public static String createPreviewImageFilename(String filename){
		return filename.toLowerCase() + "_preview";
	}
	
	/**
	 * Unlike the image helpers, this adds no suffix: "Formula_1" gives "formula_1", matching the
	 * entry in R.raw.
	 */
	public static String createAudioFilename(String filename){
		return filename.toLowerCase();
	}
}
