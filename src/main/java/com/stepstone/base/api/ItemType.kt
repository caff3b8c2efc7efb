package com.stepstone.base.api

class ItemType
