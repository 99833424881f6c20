package io.valdanex.java.wrapper;

import java.util.LinkedHashMap;

/**
 * The config's wrapperSettings section, kept as given and saved as JSON for the launcher.
 */
public class WrapperSettings extends LinkedHashMap<String, Object> {
}
