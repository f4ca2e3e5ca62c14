/*
 * Holds fit measurement tables in centimetres and inches, each a list of rows of Cm cells. Both
 * start as empty lists, so the getters return non-null until a setter stores null. It also
 * declares the Parcelable hooks and CREATOR that FitGuide uses when it parcels a nested
 * Measurements.
 */
package com.zenroro.b2b.model.fitguide;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Measurements implements Parcelable {
	private List<List<Cm>> cm = new ArrayList<>();
	private List<List<Cm>> inch = new ArrayList<>();

	protected Measurements(Parcel in) {
	}

	public List<List<Cm>> getCm() {
		return cm;
	}

	public void setCm(List<List<Cm>> cm) {
		this.cm = cm;
	}

	public List<List<Cm>> getInch() {
		return inch;
	}

	public void setInch(List<List<Cm>> inch) {
		this.inch = inch;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<Measurements> CREATOR = new Parcelable.Creator<Measurements>() {
		@Override
		public Measurements createFromParcel(Parcel in) {
			return new Measurements(in);
		}

		@Override
		public Measurements[] newArray(int size) {
			return new Measurements[size];
		}
	};
}
