/*
 * Builds absolute paths under one root folder; the root stays relative, so getAbsolutePath
 * resolves it against the working directory at each call.
 */
package io.valdanex.java.wrapper;

import java.io.File;

/**
 * Resolves resource paths against the resource root, the folder resources in the working directory.
 */
public class ResourceManager {
    private final File resourceRoot = new File("resources");

    public String getResourcePath(String relativePath) {
        return new File(resourceRoot, relativePath).getAbsolutePath();
    }
}
