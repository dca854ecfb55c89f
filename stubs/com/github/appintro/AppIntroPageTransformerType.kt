// Stand-in for the AppIntro library (com.github.appintro, not served): the page transformer types.
package com.github.appintro

sealed class AppIntroPageTransformerType {
    class Parallax : AppIntroPageTransformerType()
}
