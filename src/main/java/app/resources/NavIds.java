/*
 * Collects view and navigation ids from R.id under plain field names, so callers can refer to them
 * through this class. Each value is only an id, found in whichever layout or graph declares it;
 * recyclerView holds the same id as IdResIds.RECYCLER_VIEW.
 */
package app.resources;

import com.telvefen.asadi.dadvarzyar.R;

public final class NavIds {
    public static final int actionButton = R.id.actionButton;

    public static final int addressListAction = R.id.addressListAction;

    public static final int addressListToDetail = R.id.addressListToDetail;

    public static final int bookmarkedAddressesToAddress = R.id.bookmarkedAddressesToAddress;

    public static final int chip = R.id.chip;

    public static final int chipGroup = R.id.chipGroup;

    public static final int detailText = R.id.detailText;

    public static final int endImage = R.id.endImage;

    public static final int fab = R.id.fab;

    public static final int firstImage = R.id.firstImage;

    public static final int firstText = R.id.firstText;

    public static final int fragmentContainer = R.id.fragmentContainer;

    public static final int imageChipGroup = R.id.imageChipGroup;

    public static final int imageView = R.id.imageView;

    public static final int listFab = R.id.listFab;

    public static final int recyclerView = R.id.recyclerView;

    public static final int searchBox = R.id.searchBox;

    public static final int secondImage = R.id.secondImage;

    public static final int secondText = R.id.secondText;

    public static final int startImage = R.id.startImage;

    public static final int subtitleText = R.id.subtitleText;

    public static final int thirdText = R.id.thirdText;

    public static final int titleText = R.id.titleText;
}
