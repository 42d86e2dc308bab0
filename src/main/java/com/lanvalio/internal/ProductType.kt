package com.lanvalio.internal

/**
 * What a product's TYPE parameter makes it.
 */
enum class ProductType { Unknown, Subscription, Product }
