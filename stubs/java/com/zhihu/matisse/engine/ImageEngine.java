// Stand-in for Matisse's ImageEngine: the host's gallery draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
