/*
 * Round-trips channel ids through CIDConverter's modes: genID2map packs an id into a map of
 * fields, and extractCID must rebuild the same id from it. roundTrip asserts this before it
 * returns the map, so each test can also check the shape of the packed fields.
 */
package com.qihoo.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class CIDConverterTest {

	private static final String ID = "qch_default_01";

	private static Map<String, String> roundTrip(String mode, String id) {
		Map<String, String> map = CIDConverter.genID2map(mode, id);
		assertEquals(id, CIDConverter.extractCID(mode, map));
		return map;
	}

	@Test
	public void ssPacksIdIntoChannelAndCpDefine() {
		Map<String, String> map = roundTrip(CIDConverter.MODE_SS, ID);
		assertTrue(map.get(CIDConverter.CHANNELID).matches("100[0-9]{3}"));
		assertTrue(map.get(CIDConverter.CPDEFINE).length() >= 16);
		// "a" has fewer than four dec_custom digits: its head is the zero digit.
		roundTrip(CIDConverter.MODE_SS, "a");
		// "51" is "001" in dec_custom, the digits of the no-channel value "100001".
		roundTrip(CIDConverter.MODE_SS, "51");
		// The empty id must survive the round trip too.
		roundTrip(CIDConverter.MODE_SS, "");
	}

	@Test
	public void woPacksIdIntoOrderId() {
		// For this id, WO mode yields an ORDERID of exactly 24 characters.
		assertEquals(24, roundTrip(CIDConverter.MODE_WO, ID).get(CIDConverter.ORDERID).length());
		roundTrip(CIDConverter.MODE_WO, "");
	}

	@Test
	public void ltKeepsId() {
		roundTrip(CIDConverter.MODE_LT, ID);
	}
}
