/*
 * Holds one shared ResourceManager that JavaWrapper uses to resolve bundled resource paths.
 */
package io.valdanex.java.wrapper;

public class App {
    public static final ResourceManager resourceManager = new ResourceManager();

}
