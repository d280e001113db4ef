/*
 * Converts a channel ID into a map of fields for one of three modes, and converts such a map back
 * into the ID. The base conversions are done by ScaleUtil. In "ss" mode the converted ID is split
 * in two. CHANNELID gets "100" plus its last three digits. CPDEFINE gets the rest, then "_", then
 * a seconds counter, then random padding up to 16 characters. In "wo" mode ORDERID holds the ID
 * left-padded to 16 characters, then the converted current time, then padding to 24, and
 * extractCID reads back only the first 16 characters. In "lt" mode the ID is stored unchanged.
 */
package com.qihoo.convert;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CIDConverter
{
    public static final String TIME_20110101 = "2011-01-01";
    public static final String CHANNELID = "channelid";
    public static final String ORDERID = "orderid";
    public static final String CPDEFINE = "cpDefine";

    public static final String MODE = "mode";
    public static final String MODE_SS = "ss";
    public static final String MODE_WO = "wo";
    public static final String MODE_LT = "lt";

    public static Map<String, String> genID2map(String mode, String channelID)
    {
        Map<String, String> ret = new HashMap<String, String>();
        ret.put(MODE, mode);
        if (MODE_SS.equals(mode))
        {
            // Seconds since 2011-01-01 midnight in the default time zone, taken modulo five
            // 365-day years (157,680,000 s), so the counter wraps instead of growing.
            long qts = (System.currentTimeMillis()/1000 - str2time(TIME_20110101)) % (5*365*24*3600l);
            String head;
            if (channelID.length()>0)
            {
                // The last three dec_custom digits go into CHANNELID behind "100". The remaining
                // head is carried in CPDEFINE before the "_"; padding to four digits keeps it from
                // being empty, so a channel never reads as the no-channel value.
                String cid = ScaleUtil.convert(channelID, "basic", "dec_custom", 4);
                ret.put(CHANNELID, "100" + cid.substring(cid.length()-3));
                head = cid.substring(0, cid.length()-3);
            }
            else
            {
                ret.put(CHANNELID, "100001");
                head = "";
            }
            String ext = ScaleUtil.convert(head, "dec_custom", "extended", -1) + "_";
            ext += ScaleUtil.convert(String.valueOf(qts), "decimal", "extended", -1);
            // Random characters fill CPDEFINE to 16 characters; a longer value is kept whole.
            if (ext.length()<16)
                ext += genRandomStr(16- ext.length());
            ret.put(CPDEFINE, ext);
        }
        else if (MODE_WO.equals(mode))
        {
            // The converted ID is zero-padded on the left to 16 characters, so the timestamp
            // always starts at index 16 when the ID fits.
            String tmp = ScaleUtil.convert(channelID, "basic", "extended", -1);
            if (tmp.length()<16)
                tmp = ScaleUtil.strPadLeft(tmp, 16, '0');
            tmp += ScaleUtil.convert(date2Str(), "decimal", "extended", -1);
            // The 14-digit timestamp is converted and appended, then random characters fill the
            // value to at least 24 characters.
            if (tmp.length() < 24)
            {
                tmp += genRandomStr(24-tmp.length());
            }
            ret.put(ORDERID, tmp);
        }
        else if (MODE_LT.equals(mode))
        {
            ret.put(CHANNELID, channelID);
        }
        return ret;
    }

    public static String extractCID(String mode, Map<String, String> map)
    {
        String result = "";
        if (MODE_SS.equals(mode))
        {
            // "100001" with nothing before the "_" is the value written when there is no channel,
            // so it maps back to an empty ID.
            if ("100001".equals(map.get(CHANNELID)) && map.get(CPDEFINE).startsWith("_"))
                return "";
            // Takes the last three characters of CHANNELID, which are the digits placed after
            // "100" by genID2map.
            String cid_head = map.get(CHANNELID).substring(map.get(CHANNELID).length()-3, map.get(CHANNELID).length());
            // ext[0] is the head written before "_"; the time counter and random padding after it
            // are not needed.
            String[] ext = map.get(CPDEFINE).split("_");
            String cid_tmp = ScaleUtil.convert(ext[0], "extended", "dec_custom", -1);
            // Head plus the three tail digits rebuild the full custom-decimal value, which is then
            // converted back to the basic form.
            result = ScaleUtil.convert(cid_tmp+cid_head, "dec_custom", "basic", -1);
        }
        else if (MODE_WO.equals(mode))
        {
            String woext = map.get(ORDERID).substring(0, 16);
            // Strips the zero padding added by strPadLeft before converting back.
            while (woext.startsWith("0"))
            {
                woext = woext.substring(1, woext.length());
            }
            result = ScaleUtil.convert(woext, "extended", "basic", -1);
        }
        else if (MODE_LT.equals(mode))
        {
            result = map.get(CHANNELID);
        }
        return result;
    }

    /**
     * Builds len characters, each drawn uniformly from the "extended" table; Math.random() is
     * below 1, so the index stays inside the table. A len of 0 gives "".
     */
    public static String genRandomStr(int len)
    {
        String result="";
        for(int i=0; i!=len; ++i)
        {
            result+= ScaleUtil.BASE.get("extended")[(int)(ScaleUtil.BASE.get("extended").length*Math.random())];
        }
        return result;
    }
    /**
     * Parses a yyyy-MM-dd date in the default time zone and returns epoch seconds; a parse failure
     * prints the trace and returns 0.
     */
    public static long str2time(String time){
        long seconds = 0;
        try {
            SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d = s1.parse(time);
            seconds = d.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * Formats the current local time as a 14-digit yyyyMMddHHmmss string.
     */
    private static String date2Str(){
        Date date=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }
}
