package com.fensanix.api.features.search

class SearchPlace
