package com.lanvalio.internal

/**
 * Where an onboarding slide's entrance animation stands.
 */
enum class AnimationState { Idle, Animating, Animated }
