package app.util2;

public class StringSanitizer {

    public static String stripUnsupportedChars(String input) {
        if(input != null && !input.equals("")) {
            // Removes all characters outside the Basic Multilingual Plane, such as most emoji
            String result = input.replaceAll("[^\\x00-\\uffff]", "");
            return result;
        }

        return input;
    }
}
