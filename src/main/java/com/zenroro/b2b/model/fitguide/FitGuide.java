/*
 * Describes one fit guide (timestamps, status, a size chart id, nested Measurements, two image
 * strings, and inch and centimetre column spans) and implements Android's Parcelable so it can be
 * passed inside Intents or Bundles. The Parcel constructor and writeToParcel form a pair that must
 * handle the same fields in the same order. CREATOR is how the framework reaches that constructor.
 */
package com.zenroro.b2b.model.fitguide;

import android.os.Parcel;
import android.os.Parcelable;

public class FitGuide implements Parcelable {

	private String createdTime;
	private String lastModifiedTime;
	private String status;
	private String sizeChartId;
	private Measurements measurements;
	private String masterImage;
	private String primaryImage;
	private Integer inchColSpan;
	private Integer cmColSpan;
	
	/**
	 * Reads fields strictly in the order writeToParcel writes them; reordering one side without
	 * the other would shift every later value into the wrong field.
	 */
	protected FitGuide(Parcel in) {
		createdTime = in.readString();
		lastModifiedTime = in.readString();
		status = in.readString();
		sizeChartId = in.readString();
        // The nested object is read with its own class loader; when writeParcelable was given
        // null, this yields null.
        measurements = in.readParcelable(Measurements.class.getClassLoader());
		masterImage = in.readString();
		primaryImage = in.readString();
		// readValue is used instead of readInt so that a null span written by writeValue comes
		// back as null rather than as a number.
		inchColSpan = (Integer) in.readValue(Integer.class.getClassLoader());
		cmColSpan = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getLastModifiedTime() {
		return lastModifiedTime;
	}

	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSizeChartId() {
		return sizeChartId;
	}

	public void setSizeChartId(String sizeChartId) {
		this.sizeChartId = sizeChartId;
	}

	public Measurements getMeasurements() {
		return measurements;
	}

	public void setMeasurements(Measurements measurements) {
		this.measurements = measurements;
	}

	public String getMasterImage() {
		return masterImage;
	}

	public void setMasterImage(String masterImage) {
		this.masterImage = masterImage;
	}

	public String getPrimaryImage() {
		return primaryImage;
	}

	public void setPrimaryImage(String primaryImage) {
		this.primaryImage = primaryImage;
	}

    public Integer getInchColSpan() {
        return inchColSpan;
    }

    public void setInchColSpan(Integer inchColSpan) {
        this.inchColSpan = inchColSpan;
    }

    public Integer getCmColSpan() {
        return cmColSpan;
    }

    public void setCmColSpan(Integer cmColSpan) {
        this.cmColSpan = cmColSpan;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(createdTime);
		dest.writeString(lastModifiedTime);
		dest.writeString(status);
		dest.writeString(sizeChartId);
        dest.writeParcelable(measurements, flags);
		dest.writeString(masterImage);
		dest.writeString(primaryImage);
		dest.writeValue(inchColSpan);
		dest.writeValue(cmColSpan);
	}

	/**
	 * The Android framework looks up this public static CREATOR field to rebuild FitGuide objects
	 * and arrays from a Parcel.
	 */
	public static final Creator<FitGuide> CREATOR = new Creator<FitGuide>() {
		@Override
		public FitGuide createFromParcel(Parcel in) {
			return new FitGuide(in);
		}

		@Override
		public FitGuide[] newArray(int size) {
			return new FitGuide[size];
		}
	};
}
