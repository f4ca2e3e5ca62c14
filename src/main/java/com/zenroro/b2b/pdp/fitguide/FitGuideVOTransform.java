package com.zenroro.b2b.pdp.fitguide;

import com.zenroro.b2b.model.fitguide.Cm;

import java.util.ArrayList;
import java.util.List;

/**
 * A size chart as columns: the first column (the sizes) stands apart, the others come in cm and
 * in inches. originalInchList keeps the inch rows as the server sent them.
 */
public class FitGuideVOTransform {

    private List<FitGuideCellVO> mSizeList;
    private List<List<FitGuideCellVO>> mList;
    private List<List<FitGuideCellVO>> mInchList;
    private String imageUrl;
    public List<List<Cm>> originalInchList;

    public FitGuideVOTransform(List<List<Cm>> cm, List<List<Cm>> inch, String imageUrl) {
        this.imageUrl = imageUrl;
        this.originalInchList = inch;
        mList = getColumns(cm);
        mInchList = getColumns(inch);
        if (!mList.isEmpty()) {
            mSizeList = mList.remove(0);
            if (!mInchList.isEmpty()) {
                mInchList.remove(0);
            }
        }
    }

    /**
     * Column i holds the attribute of the first row's cell i, then every row's value i.
     */
    private static List<List<FitGuideCellVO>> getColumns(List<List<Cm>> rows) {
        List<List<FitGuideCellVO>> columns = new ArrayList<>();
        if (rows == null || rows.isEmpty()) {
            return columns;
        }
        for (int i = 0; i < rows.get(0).size(); i++) {
            List<FitGuideCellVO> column = new ArrayList<>();
            column.add(new FitGuideCellVO(rows.get(0).get(i).getAttribute(), true));
            for (List<Cm> row : rows) {
                column.add(new FitGuideCellVO(i < row.size() ? row.get(i).getValue() : "", false));
            }
            columns.add(column);
        }
        return columns;
    }

    public List<FitGuideCellVO> getmSizeList() {
        return mSizeList;
    }

    public List<List<FitGuideCellVO>> getmList() {
        return mList;
    }

    public List<List<FitGuideCellVO>> getmInchList() {
        return mInchList;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
