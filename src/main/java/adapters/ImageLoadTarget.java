package adapters;

import ld.f0_2;

/** Something an image is loaded into (an image loader's target: a() start, b() bitmap, c() failure). */
public interface ImageLoadTarget extends f0_2 {
}
