package ad.anythink.adapter;

// The code hides its strings; none is decoded here: the first argument comes back as it is
public class StringDecoder {

    public static String decode(String encoded, String key) {
        return encoded;
    }
}
