/*
 * Checks a cloud card's round trip through a parcelled Bundle, and its service-kind handling. A
 * card built with service kind 3 reports kind 2. convertForRestoreDcmxGold returns a copy at kind
 * 3 and leaves the original at 2.
 */
package jp.normenia.android.domain.definition.db.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A cloud card as the screens pass it around (Parcel: saved state, the CLOUD_CARD_INFO dialog
 * argument) and as the table stores it (DCMX GOLD kept as service kind 3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalteTecInfoTest {

    /**
     * Builds a card with service kind 3 and house-card kind "02"; each test calls this for a fresh
     * instance.
     */
    private static DalteTecInfo dcmxGold() {
        return new DalteTecInfo("C0001", Status.ACTIVE, Position.FOREGROUND, Task.ISSUE, "gold card",
                "30150", "0001", 3, "01", "1234", 301231, 50000, 1200, true, "01", "20261201", true, "02");
    }

    @Test
    public void aParcelledCardComesBackWhole() {
        DalteTecInfo card = dcmxGold();
        card.setIssuerCardEnd(true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLOUD_CARD_INFO", card);
        Parcel parcel = Parcel.obtain();
        // The bundle is written into the parcel, then the position is rewound to 0, because
        // reading starts where writing stopped and would otherwise find no data.
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        // Without this class loader the read bundle cannot resolve DalteTecInfo's creator when
        // getParcelable unparcels the card.
        read.setClassLoader(DalteTecInfo.class.getClassLoader());
        DalteTecInfo back = read.getParcelable("CLOUD_CARD_INFO");
        parcel.recycle();

        // This compares with equals; the getters that follow also check the name, status,
        // position, date, house kind and flags one by one.
        assertEquals(card, back);
        assertEquals("gold card", back.getName());
        assertEquals(Status.ACTIVE, back.getStatus());
        assertEquals(Position.FOREGROUND, back.getPosition());
        assertEquals(301231, back.getExpiredDate());
        assertEquals("02", back.getHouseCardKind());
        assertTrue(back.isHouseCard());
        assertTrue(back.getIssuerCardEnd());
        assertTrue(back.isDcmxGold());
    }

    @Test
    public void goldIsFoldedForTheAppAndRestoredForTheTable() {
        DalteTecInfo card = dcmxGold();
        assertEquals(2, card.getServiceKind());
        DalteTecInfo stored = card.convertForRestoreDcmxGold();
        assertEquals(3, stored.getServiceKind());
        // Checked again after the conversion, to show the original card's kind is not changed by
        // it.
        assertEquals(2, card.getServiceKind());
        assertEquals("C0001", stored.getCid());

        assertTrue(card.isMainCard());
        // Kind 0, background position and no house card: the opposite case for the main-card
        // check, used for the three support checks.
        DalteTecInfo sub = new DalteTecInfo("C0002", Status.ACTIVE, Position.BACKGROUND, Task.ISSUE, "sub",
                "30363", "1002", 0, "11", null, 0, 0, 0, true, null, null, false, null);
        assertFalse(sub.isMainCard());
        assertTrue(sub.isTSPSupportCard());
        assertTrue(sub.checkUnableDepositAndDeleteDCard());
        assertTrue(sub.isIdPaymentSupportCard());
    }
}
